package com.bignerdranch.android.temperatureconverter;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.text.DecimalFormat;

/**
 * Converts temperature from one unit to another
 */
public class MainActivity extends AppCompatActivity {
    TextView celsiusTextView;
    TextView fahrenheitTextView;
    TextView kelvinTextView;
    private Spinner unitTypeSpinner;
    private EditText temperatureTextView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.frag2);

        // Sets unitTypeSpinner and its adapter before the listener is attached;
        // addListenerToUnitTypeSpinner looks the same view up again.
        setSpinnerContent();

        addListenerToUnitTypeSpinner();

        //set variable for Temperature value
        temperatureTextView = findViewById(R.id.temperature_text_view);

        // Must run before any text or spinner callback reaches convertTemperature, which
        // writes to these three views.
        initializeTextViews();

        // Text on temperatureTextView is edited
        temperatureTextView.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The spinner field is assigned in setSpinnerContent, so it is set before this
                // watcher is added.
                String itemSelectedInSpinner = unitTypeSpinner.getSelectedItem().toString();

                convertTemperature(itemSelectedInSpinner);
            }
        });
        // Ads on the screen
        AdView adView = findViewById(R.id.adView);
        //initialize AdMobBanner
        AdRequest adRequest = new AdRequest.Builder()
                .build();
        //download ad
        adView.loadAd(adRequest);
    }

    private void initializeTextViews() {
        celsiusTextView = findViewById(R.id.c_text_view);
        fahrenheitTextView = findViewById(R.id.f_text_view);
        kelvinTextView = findViewById(R.id.k_text_view);
    }

    public void setSpinnerContent() {
        //set variable for spinner that contains three temperature unit types
        unitTypeSpinner = findViewById(R.id.temperature_type_spinner);

        //Create an ArrayAdapter easily by using 'ArrayAdapter.createFromResource', which lets you supply a CharSequence array from a defined string resource, and a layout for the unitTypeSpinner!
        //In this example, the spinner contains entries that include the three temperature unit types (celsius, fahrenheit & kelvin)
        ArrayAdapter<CharSequence> spinnerAdapter = ArrayAdapter.createFromResource(this,
                R.array.array_temperature_types, R.layout.spinner_layout);
        //Call 'setDropDownViewResource()' on the adapter to specify the dropdown layout
        spinnerAdapter.setDropDownViewResource(R.layout.dropdown_layout);

        //set adapter to fill spinner
        unitTypeSpinner.setAdapter(spinnerAdapter);
    }

    public void addListenerToUnitTypeSpinner() {
        //set variable for spinner that contains three temperature unit types
        unitTypeSpinner = findViewById(R.id.temperature_type_spinner);

        //item selected listener for spinner
        unitTypeSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view,
                                       int pos, long id) {
                //get information regarding what unit type was selected in the spinner dropdown menu
                String itemSelectedInSpinner = parent.getItemAtPosition(pos).toString();

                convertTemperature(itemSelectedInSpinner);

            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

    }

    /**
     * The unit names compared below must match the entries of array_temperature_types exactly,
     * case included; any other selection leaves all three views unchanged.
     */
    public void convertTemperature(String itemSelectedInSpinner) {
        // Decimal Formatter that changes double to String
        DecimalFormat df = new DecimalFormat("#0.00");

        // The raw text is kept so partial input can be matched below before any parsing.
        String temperatureText = temperatureTextView.getText().toString();

        // Incomplete signed or decimal entries cannot be parsed by Double.parseDouble, so they are
        // caught here and shown as fixed placeholders in all three units rather than converted;
        // "-" and "-." show -0.00.
        if (temperatureText.equals("-") || temperatureText.equals("-.")) {
            //Print the math values with the specific unit of measurement
            celsiusTextView.setText("-0.00 \u00baC");
            fahrenheitTextView.setText("-0.00 \u00baF");
            kelvinTextView.setText("-0.00 K");
        } else if (temperatureText.equals("+") || temperatureText.equals("+.") || temperatureText.equals(".") || temperatureText.trim().length() == 0) {
            //Print the math values with the specific unit of measurement
            celsiusTextView.setText("0.00 \u00baC");
            fahrenheitTextView.setText("0.00 \u00baF");
            kelvinTextView.setText("0.00 K");
        } else {
            // Celsius selected from the unitType spinner
            if (itemSelectedInSpinner.equals("celsius")) {
                //Print the math values with the specific unit of measurement
                celsiusTextView.setText(df.format(Double.parseDouble(temperatureTextView
                        .getText().toString())) + " \u00baC");

                // Run calculation on temperature value, convert to
                // Fahrenheit
                double celsius = Double.parseDouble(temperatureTextView.getText()
                        .toString());
                // Example: 100 °C gives 1.8 * 100 + 32 = 212.00 °F; "#0.00" always prints two
                // decimals and at least one integer digit.
                fahrenheitTextView.setText(df.format(celsiusToFahrenheit(celsius))
                        + " \u00baF");

                // Run calculation on temperature value, convert to Kelvin
                kelvinTextView.setText(df.format(celsiusToKelvin(celsius)) + " K");

            } else if (itemSelectedInSpinner.equals("fahrenheit")) {
                // run calculation on temperature value, convert to
                // Celsius
                double fahrenheit = Double.parseDouble(temperatureTextView.getText()
                        .toString());
                celsiusTextView.setText(df.format(fahrenheitToCelsius(fahrenheit))
                        + " \u00baC");

                //Print the math values with the specific unit of measurement
                fahrenheitTextView.setText(df.format(Double.parseDouble(temperatureTextView
                        .getText().toString())) + " \u00baF");

                // Run calculation on temperature value, convert to Kelvin
                kelvinTextView.setText(df.format(fahrenheitToKelvin(fahrenheit)) + " K");

            } else if (itemSelectedInSpinner.equals("kelvin")) {
                // Run calculation on temperature value, convert to Celsius
                double kelvin = Double.parseDouble(temperatureTextView.getText()
                        .toString());
                celsiusTextView.setText(df.format(kelvinToCelsius(kelvin)) + " \u00baC");

                // Convert to Fahrenheit
                fahrenheitTextView.setText(df.format(kelvinToFahrenheit(kelvin))
                        + " \u00baF");

                //Print the math values with the specific unit of measurement
                kelvinTextView.setText(df.format(Double.parseDouble(temperatureTextView
                        .getText().toString())) + " K");
            }
        }
    }

    // Conversion methods for Fahrenheit, Celsius & Kelvin
    public double celsiusToFahrenheit(double celsius) {
        // Celsius to Fahrenheit -> F = 1.8 * C + 32
        return 1.8 * celsius + 32;
    }

    /**
     * Uses an offset of 273, not 273.15, so 0 °C gives 273.00 K; the other Kelvin conversions use
     * the same offset, so round trips agree.
     */
    public double celsiusToKelvin(double celsius) {
        // Celsius to Kelvin -> Kelvin = (C + 273.15 = C + 273)
        return celsius + 273;
    }

    /**
     * Dividing by 9 then multiplying by 5 matches * 5 / 9; 98.6 °F gives 66.6 / 9 * 5 = 37.00 °C.
     */
    public double fahrenheitToCelsius(double fahrenheit) {
        // Fahrenheit to Celsius -> C = (F - 32) / 9 * 5
        return (fahrenheit - 32) / 9 * 5;
    }

    /**
     * Example: 212 °F gives 180 * 5 / 9 + 273 = 373.00 K.
     */
    public double fahrenheitToKelvin(double fahrenheit) {
        // Fahrenheit to Kelvin -> K = (F - 32) * 5/9 + 273.15 = (F - 32) * 5/9 +
        // 273
        return (fahrenheit - 32) * 5 / 9 + 273;
    }

    /**
     * Example: 300 K gives 27.00 °C, using the same 273 offset as celsiusToKelvin.
     */
    public double kelvinToCelsius(double kelvin) {
        // Kelvin to Celsius -> C = K - 273.15 = K - 273
        return kelvin - 273;
    }

    /**
     * Example: 373 K gives 100 / 5 * 9 + 32 = 212.00 °F; 273 K gives 32.00 °F.
     */
    public double kelvinToFahrenheit(double kelvin) {
        // Kelvin to Fahrenheit -> F = (K - 273) * 9/5 + 32
        return (kelvin - 273) / 5 * 9 + 32;
    }
}
