/*
 * Editor screen for a short description, acting as the view for a presenter. DescriptionPresenter
 * receives the starting text from the "description" extra and drives the edit box and counter
 * through setInputText and showCount. It reads edits back through getInputText. When the done
 * button is pressed, the presenter's description goes back to the caller as EXTRA_TEXT with
 * RESULT_OK. Without extras, the screen closes at once.
 */
package jzfd.tpfandj.kbdwry.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import at.markushi.ui.CircleButton;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import jzfd.tpfandj.kbdwry.R;
import jzfd.tpfandj.kbdwry.entity.DescriptionPresenter;
import jzfd.tpfandj.kbdwry.view.DescriptionView;

public class DescriptionActivity extends AppCompatActivity implements DescriptionView {
    private EditText editText;
    private TextView countView;
    DescriptionPresenter presenter;

    @Override
    public String getInputText() {
        return editText.getText().toString();
    }

    /**
     * The header date is today's date, formatted as year-month-day in the device locale.
     */
    private final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(2131427358);
        Bundle bundle;
        // With no extras there is no description to edit, so the activity finishes before any
        // presenter or view is set up.
        if ((bundle = getIntent().getExtras()) == null) {
            finish();
            return;
        }
        presenter = new DescriptionPresenter(this, bundle.getString("description"));
        editText = findViewById(R.id.edit_text);
        countView = findViewById(R.id.count);
        TextView dateView = findViewById(R.id.date);
        CircleButton doneButton = findViewById(R.id.btn_done);
        dateView.setText(dateFormat.format(new Date()));
        editText.setFocusable(true);
        // Presenter callbacks such as setInputText and showCount use editText and countView, so
        // onCreated must come after those views are looked up.
        presenter.onCreated();
        // Moves the cursor to the end of whatever text onCreated placed in the box.
        editText.setSelection(editText.getText().length());
        // The watcher is added after the initial text is set, so filling the box does not itself
        // trigger presenter.afterTextChanged.
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                presenter.afterTextChanged();
            }
        });
        doneButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.d("description", "onClick: " + presenter.getDescription());
                // The presenter handles the click before the result intent is built from
                // getDescription.
                presenter.onDoneButtonClick();
                Intent intent = new Intent();
                intent.putExtra(Intent.EXTRA_TEXT, presenter.getDescription());
                setResult(Activity.RESULT_OK, intent);
                finish();
            }
        });

    }

    @Override
    public void showCount(String count) {
        // Shows the given string's length over a fixed 30, so "hello" gives "5/30"; the limit is
        // only displayed here, not enforced.
        countView.setText(String.valueOf(count.length()) + "/30");
    }

    @Override
    public void setInputText(String inputText) {
        editText.setText(inputText);
    }


}
