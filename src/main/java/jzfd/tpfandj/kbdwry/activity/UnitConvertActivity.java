/*
 * Base screen for converting one quantity; each subclass passes in the quantity and title.
 * initViews builds one row per unit from UnitConverter.units and a spinner of the same units'
 * labels in the same order, so a spinner position indexes units directly. Picking a unit or
 * editing the value updates the adapter's source unit or value and then refreshes every row.
 */
package jzfd.tpfandj.kbdwry.activity;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.Spinner;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import app.ads.AdActivity;
import app.util.UnitConverter;
import jzfd.tpfandj.kbdwry.R;
import jzfd.tpfandj.kbdwry.adapter.MeasuringAdapter;
import jzfd.tpfandj.kbdwry.entity.UnitModel;

/**
 * A converter screen for one quantity: the value typed in the chosen unit, shown in every unit of
 * that quantity.
 */
public abstract class UnitConvertActivity extends AdActivity {
    /**
     * Fixed at construction by the subclass.
     */
    private final UnitConverter.Quantity quantity;
    private final String title;
    private MeasuringAdapter adapter;
    private EditText valueView;

    protected UnitConvertActivity(UnitConverter.Quantity quantity, String title) {
        this.quantity = quantity;
        this.title = title;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_unit_convert;
    }

    @Override
    protected void initViews() {
        initTopBar(title);

        // This single list backs the rows, the spinner labels and the selection callback, so their
        // orders always agree; units.get(0) below needs at least one unit.
        List<UnitConverter.UnitType> units = UnitConverter.units(quantity);
        ArrayList<UnitModel> rows = new ArrayList<>();
        List<String> labels = new ArrayList<>();
        for (UnitConverter.UnitType unit : units) {
            rows.add(new UnitModel(unit));
            labels.add(unit.getLabel());
        }
        adapter = new MeasuringAdapter(rows);
        // Starts from the first unit, matching the spinner's initial position 0.
        adapter.setUnit(units.get(0));
        RecyclerView list = findViewById(R.id.rv_units);
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(adapter);

        Spinner unitView = findViewById(R.id.sp_unit);
        unitView.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_spinner_dropdown_item, labels));
        unitView.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // The position is a valid index into units because labels were built from it in
                // the same order.
                adapter.setUnit(units.get(position));
                refresh();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        valueView = findViewById(R.id.et_value);
        valueView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Every edit reconverts all rows.
                refresh();
            }
        });
    }

    /** Shows the typed value (0 when it is not a number) in every unit. */
    private void refresh() {
        double value;
        try {
            // Text that is not a number, such as "", "-" or "1e", throws and is treated as 0;
            // "1e3" parses as 1000.
            value = Double.parseDouble(valueView.getText().toString());
        } catch (NumberFormatException e) {
            value = 0;
        }
        adapter.setValue(value);
        // setValue does not refresh by itself, so the whole list is notified here.
        adapter.notifyDataSetChanged();
    }
}
