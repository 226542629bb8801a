/*
 * Builds and refills one row of a table widget shown in a ListView, with one builder per row index
 * given to the constructor. buildWidgetView lays the row out as a horizontal LinearLayout of
 * weighted column TextViews separated by thin black ImageView lines. In a selectable table it
 * wraps the first column of each data row with a CheckBox. fillWidgetView then finds those
 * children by position, sets text, colours and URL tags, and wires the check box to row-select
 * actions. Selection state lives in the SourceItem's row_selected list, which the check box
 * listener updates and reports through the action provider.
 */
package com.samsung.newremoteTV.tigerProtocol.widgets;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.ViewParent;
import android.widget.AbsListView;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.samsung.newremoteTV.R;
import com.samsung.newremoteTV.WLog;
import com.samsung.newremoteTV.model.IActionProvider;
import com.samsung.newremoteTV.tigerProtocol.entities.SourceItem;
import com.samsung.newremoteTV.tigerProtocol.entities.SourceItem.Column;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.xmlpull.v1.XmlPullParserException;

public class TableBuilderBehavior implements WidgetBuilderBehavior {

    private static final String LOG_TAG = "TableAdapter";
    private ArrayList<ArrayList<Column>> _table;
    /**
     * Row number of the currently checked row in single-select mode, or -1 when none is checked;
     * only the check box listener writes it.
     */
    private int _lastSelectedItem = -1;
    /**
     * Index into the table of the row this builder draws, counting the header row when the table
     * has one.
     */
    private int _position = -1;
    private Context _context;
    /**
     * Running total of the weights handed to earlier columns of the row being built; the last
     * unsized column takes what is left of the weight sum of 1, so buildWidgetView resets this
     * before its loop.
     */
    private float usedWeightSum;
    private int count;
    private SourceItem sourceItem;
    private IActionProvider actionProviderFinal;
    /**
     * Action prefixes sent to the action provider with a row number appended, e.g. select?rowid=2.
     */
    private static final String SELECTED = "select?rowid=";
    private static final String UNSELECTED = "unselect?rowid=";
    /**
     * Width in pixels of each separator line.
     */
    private final int lineDepth = 2;
    /**
     * Fixed pixel width of the check box; it has weight 0, so it keeps this width beside the
     * column text.
     */
    private int widthOfCheckBox = 55;
    /**
     * Weight share of each separator in the column formulas; setTableLine sets it to 0, so
     * numberOfLines * lineWeight adds nothing and the columns split the full weight sum.
     */
    private float lineWeight;

    public TableBuilderBehavior(Integer position) {

        _position = position;
    }

    @Override
    public View buildWidgetView(SourceItem sourceItem, Context context, IActionProvider actionProvider) {

        _context = context;
        usedWeightSum = 0;

        _table = sourceItem.get_table();

        View view = new LinearLayout(context);
        LinearLayout tableRow = (LinearLayout) view;
        tableRow.setClickable(false);
        // AbsListView.LayoutParams because the row is returned as a ListView item; a weightSum of
        // 1 makes each column weight a fraction of the row width.
        tableRow.setLayoutParams(new AbsListView.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        tableRow.setMinimumHeight(75);

        tableRow.setWeightSum(1);
        tableRow.setOrientation(LinearLayout.HORIZONTAL);
        tableRow.setBackgroundResource(R.color.WHITE);

        // Leading separator: children then run line, column, line, column, ..., line, which is why
        // fillWidgetView finds column i at child i * 2 + 1.
        tableRow.addView(setTableLine(context, lineDepth, LayoutParams.MATCH_PARENT, Color.BLACK, View.VISIBLE));

        // The row to draw; _position must be a valid index into the table.
        ArrayList<Column> rowArrayList = _table.get(_position);
        int length = rowArrayList.size();
        // One separator before the first column plus one after each column.
        int numberOfLines = length + 1;

        // Set whenever the table is selectable, including for a header row; header columns still
        // take their own params below.
        boolean addCheckBox = false;
        if (sourceItem.get_table_select() != null) {
            addCheckBox = true;
        }

        for (Column elementOfRow : rowArrayList) {

            // indexOf finds the first column equal to this one, which matches the loop position as
            // long as no earlier column is equal.
            int index = rowArrayList.indexOf(elementOfRow);
            TextView textView = new TextView(context);
            textView.setClickable(true);
            // Computed for every column, even when the params go unused, so that usedWeightSum
            // still counts the first column's share before the last column takes the remainder.
            LinearLayout.LayoutParams params = calculateWeightForColumn(elementOfRow, rowArrayList, 1, numberOfLines, length, index);

            // When a check box is added, the first column's weight params go on its holder in
            // addCheckBoxInRow, so the TextView itself gets none; header cells always take them.
            if (!addCheckBox || elementOfRow.isHead()) {
                textView.setLayoutParams(params);
            }
            textView.setGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);
            textView.setPadding(10, 0, 0, 0);

            textView.setTextSize(14);
            textView.setTextColor(Color.BLACK);

            // Switch styling applies only when the row has at least two columns and the first two
            // both carry a URL. Every column with a URL then gets the switch background and a
            // colour state list read from XML. A parse failure only prints the stack trace and
            // keeps black text.
            if ((rowArrayList.size() > 1) && (rowArrayList.get(0).getColumnUrl() != null) && (rowArrayList.get(1).getColumnUrl() != null)) {
                if (elementOfRow.getColumnUrl() != null) {
                    textView.setBackgroundResource(R.drawable.btn_color_switch_in_table);

                    try {
                        ColorStateList colorStateList = ColorStateList.createFromXml(context.getResources(), _context.getResources().getXml(R.color.btn_text_color_switch_in_table));
                        textView.setTextColor(colorStateList);
                    } catch (XmlPullParserException e1) {
                        e1.printStackTrace();
                    } catch (IOException e1) {
                        e1.printStackTrace();
                    }

                }

            }

            // Header styling comes last, so it overrides the switch styling on a header cell.
            if (elementOfRow.isHead()) {
                textView.setBackgroundResource(R.drawable.btn_head_color_switch_in_table);
                textView.setTextColor(Color.WHITE);
            }

            // Data rows of a selectable table get the check box beside their first column; header
            // rows and non-selectable tables just alternate text and separator.
            if ((sourceItem.get_table_select() != null) && (!rowArrayList.get(0).isHead())) {
                if (index == 0) {
                    addCheckBoxInRow(tableRow, textView, params, View.VISIBLE, widthOfCheckBox);
                } else {
                    tableRow.addView(textView);
                    tableRow.addView(setTableLine(context, lineDepth, LayoutParams.MATCH_PARENT, Color.BLACK, View.VISIBLE));
                }
            } else {
                tableRow.addView(textView);
                tableRow.addView(setTableLine(context, lineDepth, LayoutParams.MATCH_PARENT, Color.BLACK, View.VISIBLE));
            }

            // only the first column skips its own layout params when a check box is used
            addCheckBox = false;
        }

        return view;
    }


    /**
     * Refills a row view built by buildWidgetView for the same position and relies on its child
     * order. A separator sits at every even index and column i at i * 2 + 1. In a selectable data
     * row, the first column is a holder with the check box at child 0 and the text at child 1.
     */
    @Override
    public View fillWidgetView(final SourceItem sourceItem, View convertView, ListView parent, Context context, final IActionProvider actionProvider) {

        TextView textView;

        _table = sourceItem.get_table();
        _context = context;

        ArrayList<Column> rowArrayList = _table.get(_position);

        if ((sourceItem.get_table_select() != null) && (!rowArrayList.get(0).isHead())) {
            // Child 1 is the first column; in a selectable data row it is the holder whose child 0
            // is the check box.
            View view = ((LinearLayout) ((LinearLayout) convertView).getChildAt(1)).getChildAt(0);
            if (view instanceof CheckBox) {
                CheckBox checkBox = (CheckBox) view;

                final int _index;
                // _index counts data rows only: with a header as row 0, position 3 gives _index 2.
                if (_table.get(0).get(0).isHead()) _index = _position - 1;
                else _index = _position;

                // the parser keeps one entry a row, the header's too: index them as the check boxes are
                final List<Boolean> rowSelected = sourceItem.get_row_selected().subList(_position - _index, sourceItem.get_row_selected().size());
                // The subList starts at _position - _index, which is 1 with a header and 0
                // without, so rowSelected.get(_index) reads entry _position of the full list.
                // Because a subList is a view, set calls through it land in the SourceItem's list.
                final Boolean aBoolean = rowSelected.get(_index);
                // Syncs the reused check box with the stored state and retags it with this row's
                // number.
                setRowChecked(aBoolean, checkBox, _index);

                final String select = sourceItem.get_table_select();

                checkBox.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        // key_select holds the action this click should send, as prepared by
                        // setRowChecked.
                        String temp1 = (String) v.getTag(R.id.key_select);
                        String tempDown = SELECTED + v.getTag(R.id.key_identifier);
                        String tempUp = UNSELECTED + v.getTag(R.id.key_identifier);

                        // Single mode keeps at most one true entry: the earlier selection is
                        // cleared and reported before the clicked row is selected. Any select
                        // value other than single or multi does nothing on click.
                        if (select.equalsIgnoreCase("single")) {

                            // indexOf gives the first checked row, or -1 if none.
                            _lastSelectedItem = rowSelected.indexOf(true);
                            if (_lastSelectedItem != -1) {

                                rowSelected.set(_lastSelectedItem, false);
                                actionProvider.sendAction(UNSELECTED + _lastSelectedItem);

                                int element = 0;

                                // Check box, holder, row, then ListView: three parents up. Only
                                // visible rows are children, so this loop refreshes the earlier
                                // row's check box only when it is on screen; off-screen rows pick
                                // up the change from rowSelected when next filled.
                                ListView table = (ListView) v.getParent().getParent().getParent();
                                element = table.getChildCount();
                                int tempLastItem;

                                for (int j = 0; j < element; j++) {
                                    LinearLayout layout = ((LinearLayout) table.getChildAt(j));
                                    if (layout != null) {
                                        View view = (((LinearLayout) layout.getChildAt(1)).getChildAt(0));
                                        if (view instanceof CheckBox) {
                                            CheckBox checkBox = (CheckBox) view;
                                            if ((Integer) checkBox.getTag(R.id.key_identifier) == _lastSelectedItem) {
                                                tempLastItem = _lastSelectedItem;
                                                setRowChecked(rowSelected.get(tempLastItem), checkBox, tempLastItem);
                                            }
                                        }
                                    }
                                }

                                // Clicking the row that was already selected leaves it cleared, so
                                // a second click deselects; any other row becomes the new
                                // selection.
                                if (_lastSelectedItem != (Integer) v.getTag(R.id.key_identifier)) {
                                    _lastSelectedItem = (Integer) v.getTag(R.id.key_identifier);
                                    rowSelected.set(_lastSelectedItem, true);
                                    setRowChecked(rowSelected.get(_lastSelectedItem), (CheckBox) v, _lastSelectedItem);
                                    actionProvider.sendAction(SELECTED + _lastSelectedItem);
                                } else {
                                    _lastSelectedItem = -1;
                                }

                            } else {
                                // No earlier selection, so the clicked row is selected directly.
                                _lastSelectedItem = (Integer) v.getTag(R.id.key_identifier);
                                rowSelected.set(_lastSelectedItem, true);
                                setRowChecked(rowSelected.get(_lastSelectedItem), (CheckBox) v, _lastSelectedItem);
                                actionProvider.sendAction(SELECTED + _lastSelectedItem);
                            }
                        } else if (select.equalsIgnoreCase("multi")) {
                            // Multi mode sends the prepared action, then sets the stored state to
                            // match it. Example: unchecked row 2 is tagged select?rowid=2, so the
                            // click sends that, stores true and retags the box with
                            // unselect?rowid=2.
                            actionProvider.sendAction(temp1);
                            int itemIndex = (Integer) v.getTag(R.id.key_identifier);
                            if (temp1.equalsIgnoreCase(tempDown)) {

                                rowSelected.set(itemIndex, true);
                            }
                            if (temp1.equalsIgnoreCase(tempUp)) {
                                rowSelected.set(itemIndex, false);
                            }
                            setRowChecked(rowSelected.get(itemIndex), (CheckBox) v, itemIndex);
                        }
                    }
                });
            }
        }

        for (int i = 0; i < rowArrayList.size(); i++) {

            Column elementOfRow = rowArrayList.get(i);
            textView = null;

            if ((sourceItem.get_table_select() != null) && (!rowArrayList.get(0).isHead())) {
                // The first column of a selectable data row is either the TextView itself or the
                // holder, whose child 1 holds the text.
                if (((LinearLayout) convertView).getChildAt(i * 2 + 1) instanceof TextView) textView = (TextView) ((LinearLayout) convertView).getChildAt(i * 2 + 1);
                if (((LinearLayout) convertView).getChildAt(i * 2 + 1) instanceof LinearLayout) {
                    LinearLayout linearLayout = (LinearLayout) ((LinearLayout) convertView).getChildAt(i * 2 + 1);
                    textView = (TextView) linearLayout.getChildAt(1);
                }
            } else {
                textView = (TextView) ((LinearLayout) convertView).getChildAt(i * 2 + 1);

            }

            // A mismatch between the view and the row data is logged and that column skipped
            // rather than thrown.
            if (textView == null) {
                WLog.e(LOG_TAG, "NullPointerEx: textView == null;");
            } else if (elementOfRow == null) {
                WLog.e(LOG_TAG, "NullPointerEx: elementOfRow == null;");
            } else {

                textView.setText(elementOfRow.getColumnTitle());
                textView.setTextColor(Color.BLACK);

                // Same test as in buildWidgetView: each URL column becomes its own switch, with
                // its URL kept as the view tag.
                if ((rowArrayList.size() > 1) && (rowArrayList.get(0).getColumnUrl() != null) && (rowArrayList.get(1).getColumnUrl() != null)) {

                    if (elementOfRow.getColumnUrl() != null) {
                        textView.setTag(elementOfRow.getColumnUrl());
                        textView.setBackgroundResource(R.drawable.btn_color_switch_in_table);

                        try {
                            ColorStateList colorStateList = ColorStateList.createFromXml(_context.getResources(), _context.getResources().getXml(R.color.btn_text_color_switch_in_table));
                            textView.setTextColor(colorStateList);
                        } catch (XmlPullParserException e1) {
                            e1.printStackTrace();
                        } catch (IOException e1) {
                            e1.printStackTrace();
                        }

                    }

                } else if ((rowArrayList.get(0).getColumnUrl() != null) && ((rowArrayList.size() < 2) || (rowArrayList.get(1).getColumnUrl() == null))) {
                    // Only the first column has a URL, so every column of the row is tagged with
                    // that URL and gets the same touch handler; touching any cell acts on the
                    // whole row.
                    textView.setTag(rowArrayList.get(0).getColumnUrl());
                    textView.setOnTouchListener(new View.OnTouchListener() {

                        @Override
                        public boolean onTouch(View v, MotionEvent event) {

                            // Down highlights the whole row through setPressedColor, cancel
                            // restores it, and up sends the tagged URL and restores it. Returning
                            // true consumes every event.
                            if (event.getAction() == MotionEvent.ACTION_DOWN) {

                                setPressedColor("#237199", v, Color.WHITE);

                            }

                            if (event.getAction() == MotionEvent.ACTION_CANCEL) {

                                setPressedColor("#FFFFFFFF", v, Color.BLACK);

                            }
                            if (event.getAction() == MotionEvent.ACTION_UP) {

                                actionProvider.sendAction((String) v.getTag());

                                setPressedColor("#FFFFFFFF", v, Color.BLACK);
                            }

                            return true;
                        }
                    });
                }

                // Header styling is applied last, so it wins over the URL styling above.
                if (elementOfRow.isHead()) {
                    textView.setBackgroundResource(R.drawable.btn_head_color_switch_in_table);
                    textView.setTextColor(Color.WHITE);
                }
            }
        }

        return convertView;
    }

    /**
     * Returns zero-width, full-height params whose weight is the column's share of weightSum (1
     * here). A size other than 1 is read as a percentage. A size of 1 means the column has no size
     * of its own, so its share comes from the row's first column, then the first table row's
     * matching column, then that row's first column, else an even split. The last column takes the
     * remainder. Example: three size-1 data columns under a first row sized 40, 1, 1 get 0.4, 0.4
     * and 1 - 0.8 = 0.2.
     */
    private LinearLayout.LayoutParams calculateWeightForColumn(Column elementOfRow, ArrayList<Column> rowArrayList, float weightSum, int numberOfLines, int length, int index) {
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT);

        if (!(elementOfRow.get_size() == 1) && (index == 0) && elementOfRow.isHead()) {
            params.weight = (weightSum - numberOfLines * lineWeight) * elementOfRow.get_size() / 100;
            usedWeightSum += params.weight;
        } else if ((elementOfRow.get_size() == 1) && (index == 0) && elementOfRow.isHead()) {
            // Unsized first header column: an even split, e.g. 0.25 for four columns.
            params.weight = (weightSum - numberOfLines * lineWeight) / rowArrayList.size();
            usedWeightSum += params.weight;
        } else if (!(elementOfRow.get_size() == 1)) {
            params.weight = ((weightSum - numberOfLines * lineWeight) * elementOfRow.get_size()) / 100;
            usedWeightSum += params.weight;
        } else if ((length != (index + 1)) && (!(rowArrayList.get(0).get_size() == 1))) {
            params.weight = ((weightSum - numberOfLines * lineWeight) * rowArrayList.get(0).get_size()) / 100;
            usedWeightSum += params.weight;
        } else if (length == (index + 1)) {
            // Last unsized column: whatever the earlier columns left, e.g. 1 - 0.8 = 0.2; it is
            // not added to usedWeightSum because nothing follows it.
            params.weight = weightSum - usedWeightSum - numberOfLines * lineWeight;
        } else if (!(_table.get(0).get(index).get_size() == 1)) {
            params.weight = ((weightSum - numberOfLines * lineWeight) * _table.get(0).get(index).get_size()) / 100;
            usedWeightSum += params.weight;
        } else if (!(_table.get(0).get(0).get_size() == 1)) {
            params.weight = ((weightSum - numberOfLines * lineWeight) * _table.get(0).get(0).get_size()) / 100;
            usedWeightSum += params.weight;
        } else {
            params.weight = (weightSum - numberOfLines * lineWeight) / rowArrayList.size();
            usedWeightSum += params.weight;
        }
        return params;
    }

    /**
     * Wraps the first column's TextView in a horizontal holder that takes the column's weight
     * params, with the check box at child 0 and the text filling the rest at child 1. It then adds
     * the holder and a trailing separator to the row; fillWidgetView and the click listener find
     * the check box and text by these positions.
     */
    private void addCheckBoxInRow(LinearLayout tableRow, TextView textView, LinearLayout.LayoutParams params, int visibility, int widthParam) {
        LinearLayout firstRowElementHolder = new LinearLayout(_context);
        firstRowElementHolder.setOrientation(LinearLayout.HORIZONTAL);
        firstRowElementHolder.setLayoutParams(params);

        CheckBox checkBox = new CheckBox(_context);
        checkBox.setClickable(true);
        checkBox.setGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);
        checkBox.setLayoutParams(new LinearLayout.LayoutParams(widthParam, LayoutParams.MATCH_PARENT));

        firstRowElementHolder.addView(checkBox);
        firstRowElementHolder.addView(textView, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        tableRow.addView(firstRowElementHolder);
        ((LinearLayout.LayoutParams) checkBox.getLayoutParams()).weight = 0;

        checkBox.setVisibility(visibility);

        tableRow.addView(setTableLine(_context, lineDepth, LayoutParams.MATCH_PARENT, Color.BLACK, View.VISIBLE));
    }

    /**
     * Climbs from the touched cell to the row: a cell placed directly in the row has the ListView
     * as grandparent and stays at its parent, while one inside a check box holder moves up to the
     * row. The row background takes the parsed colour, and each cell's text, direct or at child 1
     * of a holder, gets textColor; separators are ImageViews and are skipped.
     */
    private void setPressedColor(String color, View view, int textColor) {
        final int parentSize;

        ViewParent parent = view.getParent();

        if (parent.getParent() != null) if (parent.getParent() instanceof LinearLayout) parent = parent.getParent();

        ((LinearLayout) parent).setBackgroundColor(Color.parseColor(color));

        parentSize = ((LinearLayout) parent).getChildCount();
        for (int i = 0; i < parentSize; i++) {
            View childAtPosition = ((LinearLayout) parent).getChildAt(i);
            if (childAtPosition instanceof TextView) ((TextView) childAtPosition).setTextColor(textColor);
            if (childAtPosition instanceof LinearLayout) ((TextView) ((LinearLayout) childAtPosition).getChildAt(1)).setTextColor(textColor);

        }
    }

    /**
     * Builds a fixed-size separator with weight 0, so it takes no share of the row's weight sum.
     * It also zeroes lineWeight, and buildWidgetView draws its first line before computing any
     * column weight.
     */
    private View setTableLine(Context context, int width, int height, int color, int visibility) {
        ImageView imageView = new ImageView(context);
        imageView.setLayoutParams(new LinearLayout.LayoutParams(width, height));
        ((LinearLayout.LayoutParams) imageView.getLayoutParams()).weight = 0;

        lineWeight = 0;

        imageView.setBackgroundColor(color);
        imageView.setVisibility(visibility);
        return imageView;
    }

    /**
     * Sets the check state and tags the box with its row number and the action its next click
     * should send: unselect?rowid=n when checked, select?rowid=n when not.
     */
    private void setRowChecked(Boolean aBoolean, CheckBox checkBox, int _index) {
        if (aBoolean) {
            checkBox.setChecked(true);
            checkBox.setTag(R.id.key_identifier, _index);
            checkBox.setTag(R.id.key_select, UNSELECTED + _index);
        } else {
            checkBox.setChecked(false);
            checkBox.setTag(R.id.key_identifier, _index);
            checkBox.setTag(R.id.key_select, SELECTED + _index);
        }
    }
}
