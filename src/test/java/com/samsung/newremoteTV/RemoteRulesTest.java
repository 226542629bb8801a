/*
 * Checks rules of the remote pages that hold even without driving the full UI, in four tests. The
 * first two find the model chosen for a device type by reflectively calling getSelectedModel on
 * Main's view controller. The others build fill strategies and a held key around a recording proxy
 * action provider. Each sent code goes into _sent as "CODE TYPE", and each event the test
 * controller receives goes in as "event ID", so one list shows the order of both.
 */
package com.samsung.newremoteTV;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;

import com.samsung.newremoteTV.autoLayouting.Command;
import com.samsung.newremoteTV.autoLayouting.ContinuouslySending;
import com.samsung.newremoteTV.autoLayouting.ItemDescription;
import com.samsung.newremoteTV.autoLayouting.Model.BD_Model.BD_AVRModel;
import com.samsung.newremoteTV.autoLayouting.Model.BD_Model.BD_Model;
import com.samsung.newremoteTV.autoLayouting.Model.Model;
import com.samsung.newremoteTV.autoLayouting.Model.TV_Model.TV_EU_1180_Model;
import com.samsung.newremoteTV.autoLayouting.Model.TV_Model.TV_US_Model;
import com.samsung.newremoteTV.autoLayouting.Model.TV_Model.TV_default_Model;
import com.samsung.newremoteTV.autoLayouting.Model.TV_Model.TvModel;
import com.samsung.newremoteTV.autoLayouting.fillStrategies.BtnWithTwoStateViewFillStrategy;
import com.samsung.newremoteTV.autoLayouting.fillStrategies.ButtonFillStrategy;
import com.samsung.newremoteTV.autoLayouting.fillStrategies.TextAndButtonViewFillStrategy;
import com.samsung.newremoteTV.autoLayouting.fillStrategies.ViewFillStrategy;
import com.samsung.newremoteTV.host.AppHost;
import com.samsung.newremoteTV.host.AppTest;
import com.samsung.newremoteTV.model.IActionProvider;
import com.samsung.newremoteTV.model.controllers.Args;
import com.samsung.newremoteTV.model.controllers.Controller;
import com.samsung.newremoteTV.model.controllers.EventProvider;
import com.samsung.newremoteTV.presentation.Main;
import com.samsung.newremoteTV.view.controls.BtnWithTwoStateView;
import com.samsung.newremoteTV.view.controls.TextAndButtonView;
import com.sec.android.app.qwertyremocon.rccore.REMOCONCODE;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Hashtable;
import java.util.List;

/** The rules the remote pages rest on: which model a TV type picks, what the fill strategies and held keys send. */
@RunWith(RobolectricTestRunner.class)
public class RemoteRulesTest extends AppTest {
	/**
	 * Shared by the proxy and the anonymous Controller; the proxy appends under the list's own
	 * lock, so sends made from any thread are serialised.
	 */
	private final List<String> _sent = new ArrayList<String>();
	private final Context _context = RuntimeEnvironment.getApplication();
	private final IActionProvider _actions = actions();

	@Test
	public void aConnectedTvGetsTheModelOfItsTypeAndAnUnknownTypeTheFirstTvModel() throws Exception {
		// Connecting brings up Main with a live view controller, which model(type) needs to query.
		connect(tv("127.0.6.2", "name=Living room"));
		// Every type from 0 to 61 must give a TV model that is not the default one.
		for (int type = 0; type <= 61; type++) {
			assertTrue("type " + type, model(type) instanceof TvModel && !(model(type) instanceof TV_default_Model));
		}
		for (int type = 63; type <= 73; type++) {
			assertTrue("type " + type, model(type) instanceof BD_Model);
		}
		// Single picks: type 31 gives the EU 1180 model and 72 the BD AVR model, while 74 falls
		// back to the default. Types 62 and 75, outside both ranges, both land on TV_US_Model.
		assertSame(TV_EU_1180_Model.class, model(31).getClass());
		assertSame(BD_AVRModel.class, model(72).getClass());
		assertSame(TV_default_Model.class, model(74).getClass());
		assertSame(TV_US_Model.class, model(62).getClass());
		assertSame(TV_US_Model.class, model(75).getClass());
	}

	@Test
	public void withoutATvTheDefaultModelIsShown() throws Exception {
		// The TV is announced but never connected, so demo play opens Main with no link.
		tv("127.0.6.2", "name=Living room");
		host = AppHost.start();
		tapRow("demoPlayButton");
		host.waitFor("demo notice", 8000, () -> host.shows("demo_notification_button"));
		host.tap("demo_notification_button");
		waitForMainMenu(string(R.string.string_Demo_Play_Title));
		// In demo mode the current model is the default one, and even type 72, which gives
		// BD_AVRModel when connected, maps to the default model.
		assertSame(TV_default_Model.class, ReflectionHelpers.getField(viewController(), "_currentModel").getClass());
		assertSame(TV_default_Model.class, model(72).getClass());
	}

	@Test
	public void fillStrategiesSendTheCodeAndTypeAndBroadcastTheEventsOfTheirCommand() {
		EventProvider events = new EventProvider();
		// Given the shared event provider and the recording action provider; it is not kept in a
		// variable, yet the expected list shows the events it receives. It returns false for each.
		new Controller(new View(_context), events, _actions, null, null) {
			@Override
			public boolean onEvent(Args<?, ?> args) {
				_sent.add("event " + args._eventID);
				return false;
			}
		};
		Button hotKey = new Button(_context);
		// Command(code, type, event ids...): a click on this key gives "REMOCON_APP 0" followed by
		// "event 13362".
		fill(new ButtonFillStrategy(), events, hotKey, new ItemDescription(new Command(REMOCONCODE.REMOCON_APP, 0, 13362), 0, 0));
		Button tabKey = new Button(_context);
		// A command whose code is the string "full" and whose type is null sends no remote code;
		// its click adds only its event.
		fill(new ButtonFillStrategy(), events, tabKey, new ItemDescription(new Command("full", null, 13362), 0, 0));
		TextAndButtonView toolKey = new TextAndButtonView(_context);
		// Two event ids: one click gives the code with type 2, then event 13362, then event 13412,
		// in that order.
		fill(new TextAndButtonViewFillStrategy(), events, toolKey,
				new ItemDescription(new Command(REMOCONCODE.REMOCON_TOOLS, 2, 13362, 13412), 0, 0));
		BtnWithTwoStateView digit = new BtnWithTwoStateView(_context);
		ItemDescription twoCommands = new ItemDescription(null, 0, 0, 0, 0);
		// Key 0 of the table feeds the first button and key 1 the second; each sends its own code
		// with type 0 and no event.
		twoCommands.set_commandHashtable(new Hashtable<Integer, Command>());
		twoCommands.get_commandHashtable().put(0, new Command(REMOCONCODE.REMOCON_BD_8, 0, "8"));
		twoCommands.get_commandHashtable().put(1, new Command(REMOCONCODE.REMOCON_BD_SLEEP, 0));
		fill(new BtnWithTwoStateViewFillStrategy(), events, digit, twoCommands);

		// Clicks in a fixed order, running the main looper after each so work it posts lands
		// before the next click; the expected list follows this order.
		for (View key : new View[] {hotKey, tabKey, toolKey.getButton(), digit.get_firstBtn(), digit.get_secondBtn()}) {
			key.performClick();
			shadowOf(Looper.getMainLooper()).idle();
		}
		assertEquals(Arrays.asList("REMOCON_APP 0", "event 13362", "event 13362", "REMOCON_TOOLS 2", "event 13362",
				"event 13412", "REMOCON_BD_8 0", "REMOCON_BD_SLEEP 0"), _sent);
	}

	@Test
	public void aHeldKeyIsReleasedOnceWhenTheFingerSlidesOffOrTheTouchIsCancelled() throws Exception {
		Button key = new Button(_context);
		// A 100 by 100 box, so x = 50 lies inside the key and x = -20 outside it.
		key.layout(0, 0, 100, 100);
		new ContinuouslySending(_actions).setButtonTouchListener(key, new Command(REMOCONCODE.REMOCON_CHUP, 0));
		// A quick tap sends only a plain press, "REMOCON_CHUP 0".
		touch(key, MotionEvent.ACTION_DOWN, 50);
		touch(key, MotionEvent.ACTION_UP, 50);
		idle(200);
		// Held for 800 ms: repeated type 2 sends, followed by one type 3 when the finger moves out
		// of the box. The later UP outside the key must not send a second release.
		touch(key, MotionEvent.ACTION_DOWN, 50);
		idle(800);
		touch(key, MotionEvent.ACTION_MOVE, -20);
		idle(200);
		touch(key, MotionEvent.ACTION_UP, -20);
		touch(key, MotionEvent.ACTION_DOWN, 50);
		idle(800);
		// A cancelled touch releases the held key with type 3, just as sliding off does.
		touch(key, MotionEvent.ACTION_CANCEL, 50);
		idle(200);
		// Runs of equal " 2" entries are collapsed, because how many repeats arrive depends on
		// timing. The first entry must not end in " 2", since once.get would then read an empty
		// list.
		List<String> once = new ArrayList<String>();
		for (String sent : _sent) {
			if (!sent.endsWith(" 2") || !sent.equals(once.get(once.size() - 1))) {
				once.add(sent);
			}
		}
		assertEquals(Arrays.asList("REMOCON_CHUP 0", "REMOCON_CHUP 2", "REMOCON_CHUP 3", "REMOCON_CHUP 2", "REMOCON_CHUP 3"), once);
	}

	private Object viewController() {
		return ReflectionHelpers.getField(host.activity(Main.class), "_viewController");
	}

	private Model model(int type) {
		// getSelectedModel is private to the view controller; ClassParameter makes the call match
		// its int parameter.
		return ReflectionHelpers.callInstanceMethod(viewController(), "getSelectedModel", ClassParameter.from(int.class, type));
	}

	private void fill(ViewFillStrategy strategy, EventProvider events, View view, ItemDescription item) {
		// Both providers are set before setAttributes, the step that binds the view to the item.
		strategy.setEventProvider(events);
		strategy.setActionProvider(_actions);
		strategy.setAttributes(view, item);
	}

	/** Lets the given real time pass, running what the app posts to the main thread. */
	private static void idle(long millis) throws InterruptedException {
		// Real wall-clock time is needed because repeats are timed by the app, not by the paused
		// looper. The looper is idled every 20 ms; a non-positive millis runs nothing.
		for (long end = System.currentTimeMillis() + millis; System.currentTimeMillis() < end; Thread.sleep(20)) {
			shadowOf(Looper.getMainLooper()).idle();
		}
	}

	private static void touch(View key, int action, float x) {
		long now = SystemClock.uptimeMillis();
		// One-finger event at (x, 50) with down time equal to event time, dispatched straight to
		// the key rather than through a window.
		key.dispatchTouchEvent(MotionEvent.obtain(now, now, action, x, 50, 0));
	}

	/** An action provider that keeps the codes and types sent, connected all along. */
	private IActionProvider actions() {
		// Only sendRemocon is recorded. Any method returning boolean gets TRUE and all others get
		// null, so an "is connected" style check always passes.
		return (IActionProvider) Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[] {IActionProvider.class},
				(proxy, method, args) -> {
					if (method.getName().equals("sendRemocon")) {
						synchronized (_sent) {
							_sent.add(args[0] + " " + args[1]);
						}
					}
					return method.getReturnType() == boolean.class ? Boolean.TRUE : null;
				});
	}
}
