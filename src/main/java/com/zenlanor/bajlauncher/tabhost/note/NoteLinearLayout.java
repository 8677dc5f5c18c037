/*
 * Shows the current note, picked by the id from NoteUtils, with today's date above it. refresh
 * looks the note up again and runs after inflation and on every visibility change. Taps on the
 * content, the add button and the list button open the edit dialog, the add dialog or the list
 * through the shared NoteSwitchFrameLayout.
 */
package com.zenlanor.bajlauncher.tabhost.note;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zenlanor.bajlauncher.R;
import com.zenlanor.bajlauncher.util.DateUtils;
import com.zenlanor.bajlauncher.util.NoteUtils;

import java.util.Date;

public class NoteLinearLayout extends LinearLayout {

    NoteItem currentNote = null;
    Context context = null;
    NoteSwitchFrameLayout switchLayout = null;
    private TextView contentView = null;
    private View listButton = null;
    boolean noNote = false;
    private TextView dateView = null;

    private View addButton = null;

    public NoteLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    public final void setSwitchLayout(NoteSwitchFrameLayout switchLayout) {
        this.switchLayout = switchLayout;
    }

    /**
     * Reloads the current note and shows its content.
     */
    final void refresh() {
        // exists is queried first, and findById runs only when it succeeds, so currentNote keeps
        // its previous value when no note exists.
        noNote = !NoteItem.exists(context, NoteUtils.getNoteId(context));

        if (!noNote) {
            currentNote = NoteItem.findById(context, NoteUtils.getNoteId(context));
        }

        if (noNote) {
            contentView.setText("");
        } else {
            contentView.setText(currentNote.content);
        }
    }

    /**
     * View add note.
     */
    final void showEditDialog() {
        // A new-note dialog whose results go to NoteAddListener; no note is set because editing is
        // false.
        NoteEditDialog editDialog = new NoteEditDialog(context, R.style.TodoListDialog);
        editDialog.setEditing(false);
        editDialog.setCallback(new NoteAddListener(this, editDialog));
        editDialog.show();
    }

    @Override
    public void invalidate() {
        super.invalidate();

        long date = (new Date()).getTime();
        // Date line: weekday, comma, first three letters of the month, dot, day of month.
        // substring(0, 3) needs a month name of at least three characters.
        dateView.setText(DateUtils.getWeekdayName(date) + "," + DateUtils.getMonthName(date)
                .substring(0, 3) + "." + DateUtils.getDayOfMonthString(date));
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        dateView = (TextView) findViewById(R.id.note_day_and_week);

        long date = (new Date()).getTime();
        dateView.setText(DateUtils.getWeekdayName(date) + "," + DateUtils.getMonthName(date)
                .substring(0, 3) + "." + DateUtils.getDayOfMonthString(date));

        contentView = (TextView) findViewById(R.id.note_content);

        // refresh needs contentView, so it runs only after that view is found.
        refresh();

        if (currentNote != null) {
            contentView.setText(currentNote.content);
        }

        listButton = findViewById(R.id.note_to_list_btn);
        listButton.setOnClickListener(new ShowListClickListener(this));
        addButton = findViewById(R.id.note_content_add_btn);
        addButton.setOnClickListener(new ShowEditClickListener(this));

        contentView.setOnClickListener(new EditCurrentNoteClickListener(this));
    }

    @Override
    public void setVisibility(int visibility) {
        // Each visibility change, such as the switch layout showing this view, reloads the note.
        super.setVisibility(visibility);
        refresh();
    }

}
