package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.fragment.app.DialogFragment;

import com.digitalmarketing.slideshowmaker.R;

/**
 * The design editor's text dialog: the text to add, or ("is_update") the selected text to change
 * (prefilled from "ip_text"). Done gives the text to listener; an empty text is not taken.
 */
public class IpTextDialog extends DialogFragment {
    public EditorActionListener listener;
    public EditText textInput;
    public boolean isUpdate;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.design_editor_text_dialog, container, false);
        textInput = view.findViewById(R.id.editorTextInput);
        Bundle arguments = getArguments();
        if (arguments != null) {
            isUpdate = arguments.getBoolean("is_update");
            String text = arguments.getString("ip_text", "");
            textInput.setText(text);
            textInput.setSelection(textInput.getText().length());
        }
        view.findViewById(R.id.btnTextCancel).setOnClickListener(v -> dismissAllowingStateLoss());
        view.findViewById(R.id.btnTextDone).setOnClickListener(v -> submit());
        return view;
    }

    /** Gives the typed text to the editor and closes; nothing happens while the text is empty. */
    public final void submit() {
        String text = textInput.getText().toString();
        if (text.trim().isEmpty()) {
            textInput.setError(getString(R.string.please_try_again));
            return;
        }
        if (listener != null) {
            listener.onTextEntered(text, isUpdate);
        }
        dismissAllowingStateLoss();
    }
}
