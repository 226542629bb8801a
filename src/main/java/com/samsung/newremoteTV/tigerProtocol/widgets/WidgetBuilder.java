package com.samsung.newremoteTV.tigerProtocol.widgets;

import android.content.Context;
import android.view.View;
import android.widget.ListView;

import com.samsung.newremoteTV.WLog;
import com.samsung.newremoteTV.model.IActionProvider;
import com.samsung.newremoteTV.model.controllers.EventProvider;
import com.samsung.newremoteTV.tigerProtocol.entities.SourceItem;

import java.util.HashMap;

/**
 * Строитель View, в зависимости от типа, и заполнение данными из
 * SourceItem
 * 
 * @see View
 * @see SourceItem
 * @see ListView
 */
public class WidgetBuilder {
    // Соответствие типа fill и класса-строителя
    private static HashMap<String, String> builderHashMap = new HashMap<String,String>();

    // Поведение конкретных View, при конкретных аргументах
    private WidgetBuilderBehavior _builderBehavior;

    // Контекст, передаваемый строителям
    private Context _context;

    /*
     * Интерфейс к sendAction
     * 
     * @see sendAction(String onClick);
     */
    private IActionProvider _actionProvider;
    private EventProvider _eventProvider;
    
    /**
     * builderHashMap is static, so every construction puts the same entries again into one map
     * shared by all instances. Keys must be lower case, because lookups lowercase fill.
     */
    public WidgetBuilder(Context context, IActionProvider actionProvider, EventProvider eventProvider) {
	// Заполняем словарь поведения для 
	// виджетов и присваиваем классу, который
	// "формирует" их, согласно json (файлу)
	builderHashMap.put("radiobutton", RadioButtonBuilderBehavior.class.getName());
	builderHashMap.put("edit", VoiceSearchBuilderBehavior.class.getName());
	builderHashMap.put("button", ButtonBuilderBehavior.class.getName()); 
	builderHashMap.put("twobutton", TwoButtonsBuilderBehavior.class.getName());
	builderHashMap.put("threebutton", ThreeButtonsBuilderBehavior.class.getName());
	builderHashMap.put("imagedesc", ImageDescBuilderBehavior.class.getName());
	builderHashMap.put("icondesc", IconDescBuilderBehavior.class.getName());
	builderHashMap.put("morebutton", MoreButtonBuilderBehavior.class.getName());
	builderHashMap.put("combobox", ComboBoxBuilderBehavior.class.getName());
	builderHashMap.put("normal", NormalBuilderBehavior.class.getName());
	builderHashMap.put("desc", DescBuilderBehavior.class.getName());
	builderHashMap.put("image", ImageBuilderBehavior.class.getName());
	builderHashMap.put("group", GroupBuilderBehavior.class.getName());
	builderHashMap.put("text", TextBuilderBehavior.class.getName());
	builderHashMap.put("password", PasswordBuilderBehavior.class.getName());
	builderHashMap.put("picture", PictureBuilderBehavior.class.getName());
	builderHashMap.put("checkbox", CheckBoxBuilderBehavior.class.getName());
	builderHashMap.put("score", ScoreBuilderBehavior.class.getName());
        builderHashMap.put("4digit", FourDigitBuilderBehavior.class.getName());
        builderHashMap.put("codebox", CodeBoxBuilderBehavior.class.getName());
	builderHashMap.put("album", AlbumBuilderBehavior.class.getName());
	builderHashMap.put("table", TableBuilderBehavior.class.getName());
	_context = context;
	_actionProvider = actionProvider;
	_eventProvider = eventProvider;
    }

    // на всякий пожарный можно установить поведение нового строителя
    // переопределить
    public void set_builderBehavior(WidgetBuilderBehavior _builderBehavior) {
	this._builderBehavior = _builderBehavior;
    }

    /***
     * Получить класс-строитель вьюшки для конкретного SourceItem
     * 
     * Смотрим тип fill из json в словаре builderHashMap
     * если он есть, то получим интерфейс (WidgetBuilderBehavior), поведения
     * 
     * getBuilderBehavior() - that function translates fill-field from json (for example fill == "edit") to current
     * behavior (VoiceSearchBuilderBehavior). There are no SourceItem class for every Item type so just method getBuilderBehaviour(...) 
     * can get us behavior class.
     * 
     * --------------------------------
     * Входные параметры
     * --------------------------------
     * @param fill
     *            - типа поле fill из json (например "edit")
     * @param index
     *            - передается в конструктор TableBuilderBehavior
     * @return - поведение, для VoiceSearch это Instance VoiceSearchBuilderBehavior()
     */
    public WidgetBuilderBehavior getBuilderBehavior(String fill, Integer index) {
	WidgetBuilderBehavior result = null;
	Class<?> cl;
	try {
	    // fill must not be null. Lookup ignores case, so 'Edit' resolves like 'edit'. Unknown
	    // types return null rather than throwing.
	    String className = WidgetBuilder.builderHashMap.get(fill.toLowerCase());
	    if (className == null) {
		return result;
	    }
	    cl = java.lang.Class.forName(className);
	} catch (ClassNotFoundException e1) {
	    return result;

	}
	try {
	    // special cases
	    if (cl.getName().equals(PasswordBuilderBehavior.class.getName()) ||
	    	cl.getName().equals(VoiceSearchBuilderBehavior.class.getName())) {
	    // These two classes need a public constructor taking EventProvider. Table needs one taking
	    // Integer, and all others a public no-arg constructor. Any reflection failure is logged
	    // and yields null.
	    result = (WidgetBuilderBehavior) cl.getConstructor(EventProvider.class).newInstance(_eventProvider);	
	    }
	    else if (cl.getName().equals(TableBuilderBehavior.class.getName())) {
		result = (WidgetBuilderBehavior) cl.getConstructor(Integer.class).newInstance(index);
	    }
	    else {
	    result = (WidgetBuilderBehavior) cl.newInstance();
	    }
	    } catch (Exception e) {
	    WLog.d("InternetTvController", "behavior class not found for " + cl.getSimpleName());
	    result = null;
	}
	return result;
    }


	
    /**
     * Строит именно View.
     */
    public View buildView(SourceItem item) {
	// set_builderBehavior must be called first, since _builderBehavior starts as null.
	View view = this._builderBehavior.buildWidgetView(item, _context, _actionProvider);
	return view;
    }

    /**
     * Заполнить View данными из SourceItem.
     */
    public View fillView(SourceItem item, View view, ListView layout) {
	// view should come from buildView with the same behavior. VoiceSearchBuilderBehavior, for one,
	// looks up children by the ids it set there.
	view = this._builderBehavior.fillWidgetView(item, view, layout, _context, _actionProvider);
	return view;
    }
}
