/*
 * Robolectric tests start the app through its launcher intent, set a unit on the spinner and a
 * value in the text field, then check the Celsius, Fahrenheit and Kelvin labels. Each input is
 * followed by idling the main looper so that queued UI work runs before the labels are read. The
 * activity field holds the shared state: launch sets it, and enter launches only when it is still
 * null, so later steps in a test reuse the same screen.
 */
package com.bignerdranch.android.temperatureconverter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * Null at the start of every test because JUnit builds a new instance per test method, so the
     * first enter or launch creates the screen.
     */
    private Activity activity;

    /** Starts the package's launcher activity as the phone's launcher does. */
    private Activity launch() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Intent intent = context.getPackageManager()
                .getLaunchIntentForPackage(context.getPackageName());
        // The class is taken from the manifest's launcher entry. A launcher that is missing gives
        // a null intent, and a class that is not an Activity fails in asSubclass.
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName())
                .asSubclass(Activity.class);
        activity = Robolectric.buildActivity(type, intent).setup().get();
        // Runs work posted during setup so that the initial labels are filled before anything is
        // checked.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    private void enter(int unit, String text) throws Exception {
        if (activity == null) {
            launch();
        }
        ((Spinner) activity.findViewById(R.id.temperature_type_spinner)).setSelection(unit);
        ((EditText) activity.findViewById(R.id.temperature_text_view)).setText(text);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Values carry two decimals and the symbol U+00BA, which must match the app's label text
     * exactly.
     */
    private void assertShown(String c, String f, String k) {
        assertEquals(c + " \u00baC", text(R.id.c_text_view));
        assertEquals(f + " \u00baF", text(R.id.f_text_view));
        assertEquals(k + " K", text(R.id.k_text_view));
    }

    private String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void launcherOpensConverterScreen() throws Exception {
        assertEquals(MainActivity.class, launch().getClass());
        Spinner spinner = activity.findViewById(R.id.temperature_type_spinner);
        assertEquals(3, spinner.getCount());
        assertEquals("celsius", spinner.getItemAtPosition(0));
        assertEquals("fahrenheit", spinner.getItemAtPosition(1));
        assertEquals("kelvin", spinner.getItemAtPosition(2));
        assertShown("0.00", "0.00", "0.00");
        assertNotNull(activity.findViewById(R.id.adView));
    }

    @Test
    public void convertsFromCelsius() throws Exception {
        enter(0, "100");
        // 100 × 9/5 + 32 = 212, and 100 + 273 = 373, so the Kelvin offset checked here is 273.
        assertShown("100.00", "212.00", "373.00");
    }

    @Test
    public void convertsFromFahrenheit() throws Exception {
        enter(1, "98.6");
        // (98.6 − 32) × 5/9 = 37, and 37 + 273 = 310.
        assertShown("37.00", "98.60", "310.00");
    }

    @Test
    public void convertsFromKelvin() throws Exception {
        enter(2, "300");
        // 300 − 273 = 27, and 27 × 9/5 + 32 = 80.6.
        assertShown("27.00", "80.60", "300.00");
    }

    @Test
    public void pickingAnotherUnitConvertsAgain() throws Exception {
        enter(0, "100");
        ((Spinner) activity.findViewById(R.id.temperature_type_spinner)).setSelection(1);
        shadowOf(Looper.getMainLooper()).idle();
        // The text stays "100" but is now read as Fahrenheit: (100 − 32) × 5/9 = 37.78, and adding
        // 273 gives 310.78.
        assertShown("37.78", "100.00", "310.78");
    }

    @Test
    public void incompleteInputShowsPlaceholders() throws Exception {
        for (String text : new String[] {"-", "-."}) {
            enter(2, text);
            // A lone minus sign, with or without a dot, shows negative zeros.
            assertShown("-0.00", "-0.00", "-0.00");
        }
        // The same activity is reused across iterations, so each entry replaces the previous text.
        for (String text : new String[] {"+", "+.", ".", ""}) {
            enter(2, text);
            assertShown("0.00", "0.00", "0.00");
        }
    }
}
