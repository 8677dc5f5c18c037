/*
 * Lists all notes, newest first, in a ListView with today's date on top. refreshList reloads every
 * note through NoteItem.loadAll and sets a fresh NoteListAdapter, and it runs after inflation and
 * on each visibility change. showEditDialog opens an editing dialog for a chosen note, whose
 * results go to NoteListActionListener. The back button returns to the single-note view.
 */
package com.zenlanor.bajlauncher.tabhost.note;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.zenlanor.bajlauncher.R;
import com.zenlanor.bajlauncher.util.DateUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class NoteListLinearLayout extends LinearLayout {

    private ListView listView = null;
    Context context = null;
    NoteSwitchFrameLayout switchLayout = null;
    private View backButton = null;
    private TextView dateView = null;
    private List notes = null;

    public NoteListLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    /**
     * Set the switch layout.
     */
    public final void setSwitchLayout(NoteSwitchFrameLayout switchLayout) {
        this.switchLayout = switchLayout;
    }

    /**
     * Show the edit dialog.
     * 
     * @param note The matching note item.
     */
    public final void showEditDialog(NoteItem note) {
        NoteEditDialog editDialog = new NoteEditDialog(context, R.style.TodoListDialog);
        // Editing mode keeps the note's id on save and lets the restore button bring back its
        // stored text.
        editDialog.setEditing(true);
        editDialog.setNote(note);
        editDialog.setCallback(new NoteListActionListener(this, editDialog));
        editDialog.show();
    }

    @Override
    public void invalidate() {
        super.invalidate();

        long date = (new Date()).getTime();
        dateView.setText(DateUtils.getWeekdayName(date) + "," + DateUtils.getMonthName(date)
                .substring(0, 3) + "." + DateUtils.getDayOfMonthString(date));
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        dateView = (TextView) findViewById(R.id.note_list_day_and_week);

        long date = (new Date()).getTime();
        // Same date format as the single-note view: weekday, comma, three-letter month, dot, day
        // of month.
        dateView.setText(DateUtils.getWeekdayName(date) + "," + DateUtils.getMonthName(date)
                .substring(0, 3) + "." + DateUtils.getDayOfMonthString(date));

        refreshList();

        backButton = findViewById(R.id.note_list_back_btn);
        backButton.setOnClickListener(new ShowNoteClickListener(this));
    }

    @Override
    public void setVisibility(int visibility) {
        super.setVisibility(visibility);
        // Showing or hiding the list always reloads it, so edits made elsewhere appear when it is
        // shown.
        refreshList();
    }

    public final void refreshList() {
        // The ListView is looked up on each call, so refreshList works even before onFinishInflate
        // has run.
        listView = (ListView) findViewById(R.id.note_list);

        // A new list is built on each call, so the previous adapter's data is left as it was.
        notes = new ArrayList();
        NoteItem.loadAll(context, notes);

        NoteListAdapter adapter = new NoteListAdapter(R.layout.notelist_item, context, notes, this);

        listView.setAdapter(adapter);
    }

}
