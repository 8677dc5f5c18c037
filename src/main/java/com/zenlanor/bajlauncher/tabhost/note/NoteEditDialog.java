/*
 * Dialog for writing a note. Callers set the callback, the editing flag and, when editing, the
 * note before show. show fills the text from the note or blanks it, and dismiss passes a new
 * NoteItem with the typed text to onNoteSaved unless skipSave is set. The two buttons wired in
 * onCreate restore the text or delete the note.
 */
package com.zenlanor.bajlauncher.tabhost.note;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;

import com.zenlanor.bajlauncher.LauncherAppState;
import com.zenlanor.bajlauncher.R;

public final class NoteEditDialog extends Dialog {

    NoteCallback callback = null;
    private View restoreButton = null;
    private View deleteButton = null;
    EditText contentEdit = null;
    NoteItem note = null;
    boolean editing = false;
    /**
     * Set by the delete button for a new note, so dismiss skips the save.
     */
    boolean skipSave = false;

    public NoteEditDialog(Context context, int theme) {
        // The theme argument is not used; the style is always TodoListDialog.
        super(context, R.style.TodoListDialog);
        skipSave = false;
    }

    /**
     * Sets the listener called when items are managed.
     * 
     * @param callback Callback to be invoked.
     */
    public final void setCallback(NoteCallback callback) {
        this.callback = callback;
    }

    /**
     * Sets the note item.
     */
    final void setNote(NoteItem note) {
        this.note = note;
    }

    /**
     * Sets whether it's an edited note or new note.
     * 
     * @param value true if it's an edited note.
     */
    public final void setEditing(boolean value) {
        editing = value;
    }

    @Override
    public final void show() {
        // super.show runs onCreate on the first show, which finds contentEdit, so the text can
        // only be set after this call.
        super.show();
        if (editing) {
            contentEdit.setText(note.content);
        } else {
            contentEdit.setText("");
        }
        LauncherAppState.getInstance().setDialogShowing(true);
    }

    @Override
    public final void dismiss() {
        // The save happens before super.dismiss. An edited note keeps its id, a new one gets -1,
        // and the modify time is passed as 0.
        if (!skipSave) {
            if (editing) {
                callback
                        .onNoteSaved(new NoteItem(note.id, contentEdit.getText().toString(), 0));
            } else {
                callback.onNoteSaved(new NoteItem(-1, contentEdit.getText().toString(), 0));
            }
        }

        super.dismiss();
        LauncherAppState.getInstance().setDialogShowing(false);
    }

    @Override
    protected final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.note_dialog);

        restoreButton = findViewById(R.id.note_dialog_reset);
        deleteButton = findViewById(R.id.note_dialog_delete);

        restoreButton.setOnClickListener(new RestoreClickListener(this));
        deleteButton.setOnClickListener(new DeleteClickListener(this));

        contentEdit = (EditText) findViewById(R.id.note_dialog_edit_text);
    }

    @Override
    public final boolean onKeyUp(int keyCode, KeyEvent event) {
        return super.onKeyUp(keyCode, event);
    }
}
