package com.samsung.newremoteTV.host;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.res.Resources;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Looper;
import android.os.SystemClock;
import android.view.InputDevice;
import android.view.KeyCharacterMap;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManagerGlobal;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import com.samsung.newremoteTV.model.MessengerService;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedMessageQueue;
import org.robolectric.util.ReflectionHelpers;

import java.io.IOException;
import java.net.ContentHandler;
import java.net.URLConnection;
import java.security.Permission;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.function.BooleanSupplier;

/**
 * Runs the app as Android would, under Robolectric: binds MessengerService for the activities that
 * bind it, launches Main, starts each activity the app starts, takes finished ones down, delivers
 * the broadcasts, and runs the main looper in step with real time (the TV link works on its own
 * threads). Each activity that Android would run in a process of its own ends that process with
 * System.exit when it is destroyed; here that exit ends only the activity.
 */
public class AppHost {
	/**
	 * The app's package prefix, used to tell the app's own frames from this host's. The host
	 * package starts with it too.
	 */
	private static final String APP = "com.samsung.newremoteTV";

	/** Thrown in place of System.exit called by the app. */
	public static class ProcessExit extends SecurityException {
		ProcessExit() {
			super("process exit");
		}
	}

	static {
		// This manager allows every permission and only turns System.exit called from app code
		// into ProcessExit. Exits from any other code go through as usual.
		System.setSecurityManager(new SecurityManager() {
			@Override
			public void checkPermission(Permission perm) {
			}

			@Override
			public void checkExit(int status) {
				// The exit counts as the app's if any frame on the stack belongs to the app.
				for (StackTraceElement frame : new Throwable().getStackTrace()) {
					if (frame.getClassName().startsWith(APP) && !frame.getClassName().startsWith(AppHost.class.getPackage().getName())) {
						throw new ProcessExit();
					}
				}
			}
		});
		// Android hands the content of a URL over as its stream, whatever its type; the JDK makes images AWT sources
		try {
			// The JVM accepts this factory only once and throws an Error on a second attempt.
			URLConnection.setContentHandlerFactory(type -> new ContentHandler() {
				@Override
				public Object getContent(URLConnection connection) throws IOException {
					return connection.getInputStream();
				}
			});
		} catch (Error alreadySet) {
			// by an earlier sandbox
		}
	}

	private final Application _app = RuntimeEnvironment.getApplication();
	/**
	 * Activities from bottom to top. The last entry is the one running.
	 */
	private final List<ActivityController<? extends Activity>> _stack = new ArrayList<ActivityController<? extends Activity>>();
	/**
	 * Intents naming no class in the app are kept here instead of being run.
	 */
	private final List<Intent> _external = new ArrayList<Intent>();
	private ServiceController<MessengerService> _service;

	/** Creates the service, binds it for the app and launches Main. */
	public static AppHost start() {
		AppHost host = new AppHost();
		// This is set before any activity can start an AsyncTask.
		runAsyncTasksAsTheTargetSays(host._app);
		Intent bind = new Intent(host._app, MessengerService.class);
		// There is one service instance, and every bind with this intent gets the binder from its
		// onBind.
		host._service = Robolectric.buildService(MessengerService.class, bind).create();
		// as on Android, unbinding does not report the service lost (only its process dying does)
		shadowOf(host._app).setUnbindServiceCallsOnServiceDisconnected(false);
		shadowOf(host._app).setComponentNameAndServiceForBindServiceForIntent(bind,
				new ComponentName(host._app, MessengerService.class), host._service.get().onBind(bind));
		host.launch(new Intent(Intent.ACTION_MAIN).setClassName(host._app, APP + ".presentation.Main"));
		// The pause lets Main's startup work run before the test acts.
		host.pump(500);
		return host;
	}

	private void launch(Intent intent) {
		// An intent with no component, or with a class that cannot be loaded, goes to the outside
		// list and starts nothing.
		Class<? extends Activity> type;
		if (intent.getComponent() == null) {
			_external.add(intent);
			return;
		}
		try {
			type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
		} catch (ClassNotFoundException e) {
			_external.add(intent);
			return;
		}
		// The order follows Android: the activity below pauses, the new one is created, started
		// and resumed, and only then does the one below stop.
		ActivityController<? extends Activity> below = top();
		if (below != null) {
			below.pause();
		}
		ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, intent);
		_stack.add(controller);
		controller.setup();
		if (below != null) {
			below.stop();
		}
	}

	private ActivityController<? extends Activity> top() {
		return _stack.isEmpty() ? null : _stack.get(_stack.size() - 1);
	}

	/** Intents for activities outside the app (speech, Bluetooth, settings), in order. */
	public List<Intent> externalIntents() {
		return _external;
	}

	public Activity activity() {
		ActivityController<? extends Activity> top = top();
		return top == null ? null : top.get();
	}

	/** The running activity of the given class, or null. */
	public <T extends Activity> T activity(Class<T> type) {
		for (ActivityController<? extends Activity> controller : _stack) {
			if (type.isInstance(controller.get())) {
				return type.cast(controller.get());
			}
		}
		return null;
	}

	public boolean ended() {
		return _stack.isEmpty();
	}

	/** Runs the app for the given real time. */
	public void pump(long millis) {
		// do-while runs at least one step, even for 0 ms.
		long end = System.currentTimeMillis() + millis;
		do {
			step();
		} while (System.currentTimeMillis() < end);
	}

	/** Runs the app until the condition holds; fails after the timeout. */
	public void waitFor(String what, long timeoutMillis, BooleanSupplier condition) {
		long end = System.currentTimeMillis() + timeoutMillis;
		// The condition is checked before each step, so the timeout can be overrun by one slow
		// step.
		while (!condition.getAsBoolean()) {
			if (System.currentTimeMillis() > end) {
				throw new AssertionError("timed out waiting for " + what + "; screen:\n" + screen());
			}
			step();
		}
	}

	private void step() {
		// Each step moves the looper clock 20 ms and runs what falls due. The sleep then gives the
		// link's own threads real time.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
		Intent started;
		// Activities the app started during the step are launched in the order they were started.
		while ((started = shadowOf(_app).getNextStartedActivity()) != null) {
			launch(started);
		}
		// Walking from the top down keeps the indexes of activities not yet checked valid when one
		// is removed.
		for (int i = _stack.size() - 1; i >= 0; i--) {
			if (_stack.get(i).get().isFinishing()) {
				takeDown(i);
			}
		}
		try {
			Thread.sleep(20);
		} catch (InterruptedException e) {
			Thread.currentThread().interrupt();
		}
	}

	private void takeDown(int index) {
		// It is removed before its callbacks run, so during them top() is already the activity
		// beneath.
		ActivityController<? extends Activity> controller = _stack.remove(index);
		try {
			// only the top activity still runs; one under it was paused and stopped when it was covered
			if (index == _stack.size()) {
				controller.pause();
				if (top() != null) {
					// As on Android, the uncovered activity resumes before the finished one stops.
					top().restart().resume();
				}
				controller.stop();
			}
			controller.destroy();
		} catch (ProcessExit exit) {
			// the activity's process ended
		}
	}

	/** Takes the whole app down: every activity, then the service, as the system would. */
	public void stop() {
		while (!_stack.isEmpty()) {
			// finish() marks the activity finishing first, as when the system takes it down.
			_stack.get(_stack.size() - 1).get().finish();
			takeDown(_stack.size() - 1);
		}
		// Work the destroyed activities posted runs before the service goes.
		shadowOf(Looper.getMainLooper()).idle();
		try {
			_service.destroy();
		} catch (ProcessExit exit) {
			// the service's process ended
		}
		// with the process gone, nothing it left behind receives broadcasts or reaches a service
		shadowOf(_app).clearRegisteredReceivers();
		// A copy is taken, since disconnect callbacks may change the lists. Unbound connections
		// are included because unbinding did not report the loss.
		List<ServiceConnection> connections = new ArrayList<ServiceConnection>(shadowOf(_app).getBoundServiceConnections());
		connections.addAll(shadowOf(_app).getUnboundServiceConnections());
		for (ServiceConnection connection : connections) {
			connection.onServiceDisconnected(new ComponentName(_app, MessengerService.class));
		}
		shadowOf(Looper.getMainLooper()).idle();
		// nor does the work it had scheduled for later run
		ShadowPausedMessageQueue queue = Shadow.extract(Looper.getMainLooper().getQueue());
		// Delayed messages left over would otherwise run in the next AppHost's looper.
		queue.reset();
	}

	/** The last dialog still showing over the top activity, or null (another activity's is under it or gone with it). */
	public Dialog dialog() {
		List<Dialog> dialogs = ShadowDialog.getShownDialogs();
		// The newest dialog is checked first.
		for (int i = dialogs.size() - 1; i >= 0; i--) {
			if (dialogs.get(i).isShowing() && owner(dialogs.get(i)) == activity()) {
				return dialogs.get(i);
			}
		}
		return null;
	}

	private static Context owner(Dialog dialog) {
		Context context = dialog.getContext();
		// Dialog contexts may wrap the activity, so wrappers are unwrapped until an Activity or a
		// non-wrapper base is reached.
		while (context instanceof ContextWrapper && !(context instanceof Activity)) {
			context = ((ContextWrapper) context).getBaseContext();
		}
		return context;
	}

	/** The window on top: the last dialog still showing, else the top activity's. */
	public View window() {
		Dialog dialog = dialog();
		return dialog != null ? dialog.getWindow().getDecorView() : activity().getWindow().getDecorView();
	}

	/** The shown view on top whose text or id name is the given one. */
	public View find(String textOrId) {
		View found = find(window(), textOrId);
		if (found == null) {
			throw new AssertionError("no view \"" + textOrId + "\" on screen:\n" + screen());
		}
		return found;
	}

	/** Whether the window on top shows a view with the given text or id name. */
	public boolean shows(String textOrId) {
		return activity() != null && find(window(), textOrId) != null;
	}

	private static View find(View view, String textOrId) {
		// A view that is not shown hides all of its children as well.
		if (!view.isShown()) {
			return null;
		}
		if (view instanceof ViewGroup) {
			ViewGroup group = (ViewGroup) view;
			// Children are searched last to first, so the view drawn on top wins. A group is
			// matched only after its children.
			for (int i = group.getChildCount() - 1; i >= 0; i--) {
				View found = find(group.getChildAt(i), textOrId);
				if (found != null) {
					return found;
				}
			}
		}
		if (view instanceof TextView && textOrId.contentEquals(((TextView) view).getText())) {
			return view;
		}
		return textOrId.equals(idName(view)) ? view : null;
	}

	private static String idName(View view) {
		try {
			// Only ids in the app's resource package (top byte 0x7f, as in 0x7f0a0012) have an
			// entry name here. Framework and generated ids give null.
			return view.getId() >>> 24 != 0x7f ? null : view.getResources().getResourceEntryName(view.getId());
		} catch (Resources.NotFoundException e) {
			return null;
		}
	}

	/** Taps the view with a finger: down and up at its centre, through its window. */
	public void tap(View view) {
		press(view, MotionEvent.ACTION_DOWN);
		press(view, MotionEvent.ACTION_UP);
		pump(300);
	}

	public void tap(String textOrId) {
		tap(find(textOrId));
	}

	private void press(View view, int action) {
		int[] at = new int[2];
		view.getLocationInWindow(at);
		long now = SystemClock.uptimeMillis();
		// The event is built in window coordinates and dispatched at the root, so views above the
		// target can intercept it as on a device.
		MotionEvent event = MotionEvent.obtain(now, now, action, at[0] + view.getWidth() / 2f, at[1] + view.getHeight() / 2f, 0);
		view.getRootView().dispatchTouchEvent(event);
		event.recycle();
	}

	/** Presses the back key: the dialog on top gets it, else the top activity. */
	public void back() {
		key(KeyEvent.KEYCODE_BACK);
	}

	/** What the screen shows: the texts and named views shown in the top window, in order. */
	public String screen() {
		StringBuilder out = new StringBuilder();
		Activity activity = activity();
		out.append(activity == null ? "(app ended)" : activity.getClass().getSimpleName()).append('\n');
		if (activity != null) {
			describe(window(), 1, out);
		}
		return out.toString();
	}

	private static void describe(View view, int depth, StringBuilder out) {
		if (!view.isShown()) {
			return;
		}
		if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
			out.append("  ".repeat(depth)).append('"').append(((TextView) view).getText()).append("\"\n");
		}
		if (view instanceof ViewGroup) {
			ViewGroup group = (ViewGroup) view;
			for (int i = 0; i < group.getChildCount(); i++) {
				describe(group.getChildAt(i), depth + 1, out);
			}
		}
	}

	/** Hands a result back from the last activity started outside the app, as Android would. */
	public void result(int resultCode, Intent data) {
		// The result goes to the activity on top, as the answer to the last outside intent.
		shadowOf(activity()).receiveResult(_external.get(_external.size() - 1), resultCode, data);
		pump(300);
	}

	/** Whether the soft keyboard shows. */
	public boolean keyboardShows() {
		return shadowOf((InputMethodManager) _app.getSystemService(Context.INPUT_METHOD_SERVICE)).isSoftInputVisible();
	}

	/** Types the text on the soft keyboard into the focused field, one key at a time. */
	public void type(String text) {
		if (!keyboardShows()) {
			throw new AssertionError("no keyboard to type on; screen:\n" + screen());
		}
		InputConnection input = window().findFocus().onCreateInputConnection(new EditorInfo());
		for (int i = 0; i < text.length(); i++) {
			input.commitText(text.substring(i, i + 1), 1);
			pump(100);
		}
	}

	/** Presses the soft keyboard's action key (Done) for the focused field. */
	public void done() {
		EditorInfo editor = new EditorInfo();
		// onCreateInputConnection fills in imeOptions, and the mask keeps just the field's action.
		window().findFocus().onCreateInputConnection(editor).performEditorAction(editor.imeOptions & EditorInfo.IME_MASK_ACTION);
		pump(300);
	}

	/** Presses the MENU key in the window on top; returns the window it opened (the option menu), or null. */
	public View menu() {
		// The option menu opens a window of its own, found as the root name that was not there
		// before the key.
		List<String> before = Arrays.asList(WindowManagerGlobal.getInstance().getViewRootNames());
		View below = window();
		for (int action : new int[] {KeyEvent.ACTION_DOWN, KeyEvent.ACTION_UP}) {
			below.dispatchKeyEvent(new KeyEvent(action, KeyEvent.KEYCODE_MENU));
		}
		pump(300);
		for (String name : WindowManagerGlobal.getInstance().getViewRootNames()) {
			if (!before.contains(name)) {
				return WindowManagerGlobal.getInstance().getRootView(name);
			}
		}
		return null;
	}

	/** Taps the view shown in the given window whose text or id name is the given one. */
	public void tap(View window, String textOrId) {
		View found = window == null ? null : find(window, textOrId);
		if (found == null) {
			throw new AssertionError("no view \"" + textOrId + "\" in that window; screen:\n" + screen());
		}
		tap(found);
	}

	/** Types the text into the field as the soft keyboard does, through its input connection, then presses the keyboard's action key. */
	public void type(View field, String text) {
		EditorInfo info = new EditorInfo();
		InputConnection input = field.onCreateInputConnection(info);
		input.commitText(text, 1);
		input.performEditorAction(info.imeOptions & EditorInfo.IME_MASK_ACTION);
		pump(300);
	}

	private long _downTime;

	/** Sends one touch event through the window on top, a finger at each given window point (x, y, x, y ...). */
	public void touch(int action, float... xy) {
		// Each pair of values makes one finger. An odd trailing value is ignored.
		MotionEvent.PointerProperties[] properties = new MotionEvent.PointerProperties[xy.length / 2];
		MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[xy.length / 2];
		for (int i = 0; i < properties.length; i++) {
			properties[i] = new MotionEvent.PointerProperties();
			properties[i].id = i;
			properties[i].toolType = MotionEvent.TOOL_TYPE_FINGER;
			coords[i] = new MotionEvent.PointerCoords();
			coords[i].x = xy[2 * i];
			coords[i].y = xy[2 * i + 1];
			coords[i].pressure = 1;
			coords[i].size = 1;
		}
		long now = SystemClock.uptimeMillis();
		// Every event in a gesture carries the time of its last ACTION_DOWN. A move sent before
		// any down carries 0.
		_downTime = action == MotionEvent.ACTION_DOWN ? now : _downTime;
		// The action goes unchanged, so callers add pointer-index bits themselves, as pinch does.
		window().dispatchTouchEvent(MotionEvent.obtain(_downTime, now, action, properties.length, properties, coords, 0, 0, 1, 1, 0, 0,
				InputDevice.SOURCE_TOUCHSCREEN, 0));
	}

	/** Sends one touch event at the view's centre moved by (dx, dy), and runs the app a moment. */
	public void touch(View view, int action, float dx, float dy) {
		int[] at = new int[2];
		view.getLocationInWindow(at);
		touch(action, at[0] + view.getWidth() / 2f + dx, at[1] + view.getHeight() / 2f + dy);
		pump(50);
	}

	/** Drags a finger from one window point to another in the given number of moves, then lifts it. */
	public void drag(float fromX, float fromY, float toX, float toY, int moves) {
		touch(MotionEvent.ACTION_DOWN, fromX, fromY);
		// Moves start at i = 1, so none lands on the starting point. With 0 moves the finger goes
		// straight down and up.
		for (int i = 1; i <= moves; i++) {
			pump(40);
			touch(MotionEvent.ACTION_MOVE, fromX + (toX - fromX) * i / moves, fromY + (toY - fromY) * i / moves);
		}
		touch(MotionEvent.ACTION_UP, toX, toY);
		pump(300);
	}

	/** Drags a finger over the view: down at the first point, moving to each next, up at the last (x, y pairs in the view). */
	public void drag(View view, float... points) {
		int[] at = new int[2];
		view.getLocationInWindow(at);
		for (int i = 0; i < points.length; i += 2) {
			// The first pair goes down and the last goes up. A single pair sends only the down.
			int action = i == 0 ? MotionEvent.ACTION_DOWN : i == points.length - 2 ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
			touch(action, at[0] + points[i], at[1] + points[i + 1]);
			pump(50);
		}
		pump(300);
	}

	/** Swipes a finger from the view's centre by (dx, dy) in four moves. */
	public void swipe(View view, float dx, float dy) {
		touch(view, MotionEvent.ACTION_DOWN, 0, 0);
		for (int i = 1; i <= 4; i++) {
			touch(view, MotionEvent.ACTION_MOVE, dx * i / 4, dy * i / 4);
		}
		touch(view, MotionEvent.ACTION_UP, dx, dy);
		pump(300);
	}

	/** Two fingers on the view side by side around (x, y): put down the first span apart, moved to each next span, lifted. */
	public void pinch(View view, float x, float y, float... spans) {
		int[] at = new int[2];
		view.getLocationInWindow(at);
		float cx = at[0] + x, cy = at[1] + y, last = spans[spans.length - 1];
		// The index bits mark the second finger (index 1) in pointer-down and pointer-up actions.
		int second = 1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT;
		touch(MotionEvent.ACTION_DOWN, cx - spans[0] / 2, cy);
		pump(50);
		touch(MotionEvent.ACTION_POINTER_DOWN | second, cx - spans[0] / 2, cy, cx + spans[0] / 2, cy);
		for (int i = 1; i < spans.length; i++) {
			pump(50);
			touch(MotionEvent.ACTION_MOVE, cx - spans[i] / 2, cy, cx + spans[i] / 2, cy);
		}
		pump(50);
		// As on Android, the second finger's lift still lists both fingers, and the first lifts
		// alone after it.
		touch(MotionEvent.ACTION_POINTER_UP | second, cx - last / 2, cy, cx + last / 2, cy);
		pump(50);
		touch(MotionEvent.ACTION_UP, cx - last / 2, cy);
		pump(300);
	}

	/** Holds a finger on the view for the given time, then lifts it. */
	public void hold(View view, long millis) {
		press(view, MotionEvent.ACTION_DOWN);
		pump(millis);
		press(view, MotionEvent.ACTION_UP);
		pump(300);
	}

	/** Types the text with key events through the window on top, as a hardware keyboard would. */
	public void keys(String text) {
		for (KeyEvent key : KeyCharacterMap.load(KeyCharacterMap.VIRTUAL_KEYBOARD).getEvents(text.toCharArray())) {
			dispatch(key);
		}
		pump(300);
	}

	/** Presses and releases the key through the window on top. */
	public void key(int keyCode) {
		dispatch(new KeyEvent(KeyEvent.ACTION_DOWN, keyCode));
		dispatch(new KeyEvent(KeyEvent.ACTION_UP, keyCode));
		pump(300);
	}

	/**
	 * A dialog over the top activity takes the key before the activity does.
	 */
	private void dispatch(KeyEvent key) {
		Dialog dialog = dialog();
		if (dialog != null) {
			dialog.dispatchKeyEvent(key);
		} else {
			activity().dispatchKeyEvent(key);
		}
	}

	/** Presses the soft keyboard's action key (Done, Go, Search) in the focused text field. */
	public void editorAction(int actionId) {
		window().findFocus().onCreateInputConnection(new EditorInfo()).performEditorAction(actionId);
		pump(300);
	}

	/** As Android does for an app that targets Honeycomb MR1 or earlier: its AsyncTasks run side by side. */
	private static void runAsyncTasksAsTheTargetSays(Application app) {
		if (app.getApplicationInfo().targetSdkVersion <= Build.VERSION_CODES.HONEYCOMB_MR1) {
			// setDefaultExecutor is hidden from apps, so it is called by reflection.
			ReflectionHelpers.callStaticMethod(AsyncTask.class, "setDefaultExecutor",
					ReflectionHelpers.ClassParameter.from(Executor.class, AsyncTask.THREAD_POOL_EXECUTOR));
		}
	}
}
