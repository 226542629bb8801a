package com.samsung.newremoteTV.tigerProtocol.widgets;

import android.content.Context;
import android.view.View;
import android.widget.ListView;

import com.samsung.newremoteTV.model.IActionProvider;
import com.samsung.newremoteTV.tigerProtocol.entities.SourceItem;

/**
 * Интерфейс поведения View строителей.
 *
 * WidgetBuilder занимается расшифровкой fill-поля и вызывает нужных builder-Behavior. Возвращает View.
 */
public interface WidgetBuilderBehavior {

    /**
     * fillWidgetView receives the view made by buildWidgetView. VoiceSearchBuilderBehavior, for
     * one, finds its children by the ids set there.
     */
    public View buildWidgetView(SourceItem item, Context context, IActionProvider actionProvider);
    public View fillWidgetView(SourceItem item, View ItemView, ListView Contrener, Context context, IActionProvider actionProvider);

}
