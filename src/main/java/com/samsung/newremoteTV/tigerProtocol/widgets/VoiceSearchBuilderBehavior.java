package com.samsung.newremoteTV.tigerProtocol.widgets;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.speech.RecognizerIntent;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AbsListView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.samsung.newremoteTV.R;
import com.samsung.newremoteTV.WLog;
import com.samsung.newremoteTV.model.IActionProvider;
import com.samsung.newremoteTV.model.controllers.Args;
import com.samsung.newremoteTV.model.controllers.EventProvider;
import com.samsung.newremoteTV.model.controllers.IEvents;
import com.samsung.newremoteTV.model.controllers.VoiceRecognizer;
import com.samsung.newremoteTV.presentation.Main;
import com.samsung.newremoteTV.tigerProtocol.entities.SourceItem;

import java.util.ArrayList;

/**
 * Класс-строитель представления для товаров типа "Voice Recognition"
 * Микрофон и EditText
 * 
 * @see View
 * 
 */
public class VoiceSearchBuilderBehavior implements WidgetBuilderBehavior, IEvents, VoiceRecognizer {

    // строковые значения пришедшие из json файла
    private boolean _isEditable;
    /**
     * These flags persist across calls. When voice is null they keep whatever the previous build
     * or fill call left in them.
     */
    private boolean _isAction;
    private boolean _isRecommend;
    private boolean _isList;
    private EventProvider _eventProvider;

    // хранение контекста Main.this
    private Context _context;
    /**
     * Stays 0 until fillWidgetView sets it. It is passed as the maximum number of recognition
     * results.
     */
    private int _maxList;
    private SourceItem _sourceItem;

    /*
     * Интерфейс к sendAction
     * 
     * @see sendAction(String onClick);
     */
    private IActionProvider _actionProvider;

    // Код запроса для входа в голосовой режим ввод-вывод (speech2text)
    public static final int VOICE_RECOGNITION_REQUEST_CODE = 1234;

    public VoiceSearchBuilderBehavior(EventProvider eventProvider) {
	_eventProvider = eventProvider;
    }

    /**
     * Строит рамку для EditTexta и микрофона
     * 
     * @param item
     *            пришедший из json с полезной информацией
     * @param context
     *            для распределения памяти под форму
     * @return View для Voice Recognition товара
     */
    public View buildWidgetView(SourceItem item, Context context, IActionProvider actionProvider) {
	_context = context;
	_actionProvider = actionProvider;

	_sourceItem = item;
	boolean needMaketMicro = false;

	/* Пока строю по простому:
	 * 
	 * </RelativeLayout> 
	 * 		</Button(Microphone)> 
	 * 		</EditText> 
	 * </RelativeLayout>
	 */
        View btnField = new RelativeLayout(context);
        btnField.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT,
                AbsListView.LayoutParams.WRAP_CONTENT));
	String editStr = item.getVoice();
	
	// "editable" или "action" может привести к этой вьюшке
	// воспользуюсь этим
	if (editStr != null) {
	    // At most one of the two becomes true. Any other value leaves both false, and no
	    // microphone button is added.
	    _isEditable = editStr.equalsIgnoreCase("editable");
	    _isAction = editStr.equalsIgnoreCase("action");
	}
	
	// "recommend" или "list" параметр voice_select укажет на то, как
	// сработает распознавание
	editStr = item.getVoice_select();
	// A value other than recommend or list sets both flags false, and processResults then sends
	// nothing.
	if (editStr != null) {
	    _isRecommend = editStr.equalsIgnoreCase("recommend");
	    _isList = editStr.equalsIgnoreCase("list");
	} else {
	    /* Ситуация когда вообще не указано поле 
	     * 
	     * JSON-packet can be changed so we may have no field voice_select. In this case we has to handle voice "as is".
	     * "voice_select" параметр вообще может и не прийти.
	     * Тогда (для удобства) включим режим распознавания Recommend.
	     */
	    _isRecommend = true;
	}
	
	
	Button micro = new Button(context);
	// Ids 10 and 11 are how fillWidgetView finds the button and the text field again, so they must
	// match its findViewById calls.
	micro.setId(10);
	// Width and height here are raw pixels, not dp.
	RelativeLayout.LayoutParams mparams = new RelativeLayout.LayoutParams(124,70);

	// The microphone only exists on API level 8 and above. fillWidgetView applies the same check
	// before wiring it.
	if (Build.VERSION.SDK_INT >= 8) {
	    // если Action или Editable то в любом случае создать микрофон в
	    // нужное место
	    if (_isAction || _isEditable) {
		mparams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
		micro.setLayoutParams(mparams);
		micro.setBackgroundResource(R.drawable.tc_input_btn_02);
		((RelativeLayout) btnField).addView(micro);
		// перевод в "истина" означает "Надо быть"
		needMaketMicro = true;
	    }
	}

	EditText editTight = new EditText(context);
	editTight.setId(11);
	RelativeLayout.LayoutParams eparams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT);
	if (needMaketMicro) {
	    // Keeping the field left of the button stops the two from overlapping when both are
	    // present.
	    eparams.addRule(RelativeLayout.LEFT_OF, micro.getId());
	}
	
	if (!needMaketMicro) {
	    // Выстроить влево
	    eparams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
	}
	WLog.d("voicesearchbuilderbehavior", "new voicesearch created....");
	// устанавливать размеры и вставить EditText
	editTight.setLayoutParams(eparams);
	((RelativeLayout) btnField).addView(editTight);

	return btnField;
    }

    /**
     * Клик на EditText и вызов клавиатуры на ней
     * Плюс к этому установка слушателей на клик микрофоном
     * 
     * @param item
     *            пришедший из json с полезной информацией
     * @param view
     *            полученный ранее в buildWidgetView(...)
     * @return заполненный view
     * 
     * @see onClick();
     * @see onEditorAction();
     * @see onTouch();
     */
    public View fillWidgetView(SourceItem item, View view, ListView listView,
	    Context context, IActionProvider actionProvider) {
	_actionProvider = actionProvider;

	//описываю, что V.R будет опираться на SourceItem(JSON) который пришел
	_sourceItem = item;
	_context = context;
	
	// "editable" или "action" может привести к этой вьюшке
	// воспользуюсь этим
	String editStr = item.getVoice();
	if (editStr != null) {
	    _isEditable = editStr.equalsIgnoreCase("editable");
	    _isAction = editStr.equalsIgnoreCase("action");
	}
	
	// "recommend" или "list" параметр voice_select укажет на то, как
	// сработает распознавание
	editStr = item.getVoice_select();
	if (editStr != null) {
	    _isRecommend = editStr.equalsIgnoreCase("recommend");
	    _isList = editStr.equalsIgnoreCase("list");
	} else {
	    /* Ситуация когда вообще не указано поле 
	     * 
	     * JSON-packet can be changed so we may have no field voice_select. In this case we has to handle voice "as is".
	     * "voice_select" параметр вообще может и не прийти.
	     * Тогда (для удобства) включим режим распознавания Recommend.
	     */
	    _isRecommend = true;
	}
	

	// FIXME: Hardcoded! Ограничиваем список 5 позициями
	_maxList = 5;

	if (Build.VERSION.SDK_INT >= 8) {
	    // если "микрофон" то сработает на него
	    if (_isAction || _isEditable) {
		// Null when the view was built without a microphone, in which case no listener is set.
		Button btnMicrophone = (Button) view.findViewById(10);
		if (btnMicrophone != null) {
		    btnMicrophone.setTag("voice_search_button");
		    btnMicrophone.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
			    String tag = (String) v.getTag();
			    if (tag.equals("voice_search_button")) {
				startVoiceRecognitionActivity();
			    }
			}
		    });
		}
	    }
	}

	// но возможно может сработать и на EditText
	EditText _editText = (EditText) view.findViewById(11);
	if (item.getTitle() != null)
	    _editText.setHint(item.getTitle());

	/* Тег на поле EditText!
	 * ЗАТЫЧКА для определения к какому ID (на сервере) перейти
	 * 
	 * @see onEditorAction()
	 */
	_editText.setTag(item.getOnClick());
	_editText.setOnEditorActionListener(new TextView.OnEditorActionListener() {

	    @Override
	    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
		// Reacts to Done, or to a released Enter key. The key check needs a non-null event because
		// IME actions can arrive without one.
		if ((actionId == EditorInfo.IME_ACTION_DONE) || 
			(event != null && (event.getAction() == KeyEvent.ACTION_UP) && (event.getKeyCode() == KeyEvent.KEYCODE_ENTER))) {
		    //send the command to hide the keyboard
		    _eventProvider.event(new Args<>(null, 13353, null));
		    // Hide the keyboard
		    InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
		    imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
		    
		    String action = _sourceItem.getOnClick();
		    // onClick must hold a '[' followed by a ']', otherwise substring throws. For example,
		    // 'find=[q]' with typed text 'news' becomes 'find=news'. Every copy of '[q]' is
		    // replaced.
		    int firstIndex = action.indexOf("[");
		    int endIndex = action.indexOf("]");

		    // Ограничение на строку целиком для action
		    String replaceIt = action.substring(firstIndex, endIndex + 1);
		    /* Заменяем содержимое между [] результатом v.getText
		     * Таким образом получается action( команда для сервера ) c нужной переменной (из []) 
		     */
		    action = action.replace(replaceIt, v.getText());
		    
		    _actionProvider.sendAction(action);

		}
		// Returns true for every action, so the editor's default handling never runs, even for
		// actions other than Done.
		return true;
	    }
	    
	});
		
	/**
	 * Слушаем нажатие текстового поля
	 * и при отпускании отправляем запрос на показ клавиатуры
	 * через _eventProvider, передавая view текущего EditText
	 */
	_editText.setOnTouchListener(new View.OnTouchListener() {

	    @Override
	    public boolean onTouch(View v, MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_UP) {
		    WLog.d("Syskeaboard", " Sending REQUEST FOR KEYBOARD. EditText ID : " + v.toString());
		    _eventProvider.broadcastEvent(new Args<>(null, 13352, v));
		}
		// Returning false lets the EditText still process the touch itself, such as focus and
		// cursor placement.
		return false;
	    }
	});
	
	
	// Запрос клавиатуры для EditText сразу при заполнении
	_eventProvider.event(new Args<>(null, 13352, _editText));
	WLog.d("Syskeaboard", " Sending REQUEST FOR KEYBOARD. VoiceSearch ID : " + _editText.toString());

	return view;
    }

    /**
     * Запуск активности распознавания речи
     */
    private void startVoiceRecognitionActivity() {	
	Intent intent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
	intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM);
	intent.putExtra(RecognizerIntent.EXTRA_PROMPT, "Voice Input");
	// _maxList is only set in fillWidgetView. If that has not run, 0 is passed.
	intent.putExtra(RecognizerIntent.EXTRA_MAX_RESULTS, _maxList);
	
	/* Сообщаем Main, кому передать результат
	 * 
	 * @see startActivityForResult();
	 */
	Main activity = (Main)_context;
	// _context must be a Main, or the cast throws. This instance is registered on it before
	// launching, so the result can be handed back to processResults.
	activity.set_ptr(this);
	
	((Activity) _context).startActivityForResult(intent, VOICE_RECOGNITION_REQUEST_CODE);
    }

    /**
     * Обработка результатов голосового распознавания
     * @param data Intent с результатами распознавания
     */
    @Override
    public void processResults(Intent data) {
	//Number of Voice Recognition Results
	ArrayList<CharSequence> thingsYouSaid = data.getCharSequenceArrayListExtra(RecognizerIntent.EXTRA_RESULTS);
	// The results extra is taken as present. An empty list still opens an empty dialog in list
	// mode, but makes choices[0] throw in recommend mode.
	final CharSequence[] choices = new CharSequence[thingsYouSaid.size()];
	for (int i = 0; i < thingsYouSaid.size(); i++) {
	    choices[i] = thingsYouSaid.get(i);
	}
	
	/* Режим "list": пользователь выбирает вариант из списка
	 */
	if (_isList) {
	    AlertDialog.Builder builder = new AlertDialog.Builder(_context);
	    builder.setTitle("Recognition results");
	    // -1 means no item is preselected.
	    builder.setSingleChoiceItems(choices, -1, new DialogInterface.OnClickListener() {
		public void onClick(DialogInterface dialog, int item) {
		    // action дополняется значением из списка
		    
		    String action = _sourceItem.getOnClick(); 
		    // In list mode the chosen text is sent only for action widgets. For editable ones,
		    // picking an item just closes the dialog.
		    if (_isAction) {
			int firstIndex = action.indexOf("[");
			int endIndex = action.indexOf("]");

			// Ограничение на строку целиком для action
			String replaceIt = action.substring(firstIndex, endIndex + 1);
			/* Заменяем содержимое между [] выбранным вариантом
			 * Таким образом получается action( команда для сервера ) c нужной переменной (из []) 
			 */
			action = action.replace(replaceIt, choices[item]);
			if (_actionProvider == null) {
			    WLog.d("ERROR", "_actionProvider == null", true);
			} else {
			    _actionProvider.sendAction(action);
			}
		    }
		    dialog.cancel();
		}
	    });
	    AlertDialog alert = builder.create();
	    alert.show();
	}
	
	/* Режим "recommend": берется первый результат распознавания
	 */
	if (_isRecommend) {
	    String action = _sourceItem.getOnClick();
		// Recommend mode always uses the top result and sends it whether or not _isAction is set.
		// The same '[...]' precondition as above applies.
		int firstIndex = action.indexOf("[");
		int endIndex = action.indexOf("]");

		// Ограничение на строку целиком для action
		String replaceIt = action.substring(firstIndex, endIndex + 1);
		/* Заменяем содержимое между [] первым результатом
		 * Таким образом получается action( команда для сервера ) c нужной переменной (из []) 
		 */
		action = action.replace(replaceIt, choices[0]);
		if (_actionProvider == null) {
		    WLog.d("ERROR", "_actionProvider == null", true);
		} else {
		    _actionProvider.sendAction(action);
		}
	}
    }
}
