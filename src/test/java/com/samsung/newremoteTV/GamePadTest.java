package com.samsung.newremoteTV;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.SystemClock;
import android.view.View;

import com.samsung.newremoteTV.host.AppTest;
import com.samsung.newremoteTV.presentation.GamePadActivity;
import com.samsung.newremoteTV.presentation.Main;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensor;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import remoteapi.TvStandIn;

/** The game pad, opened from the main menu: its keys, its pad and the phone's accelerometer. */
@RunWith(RobolectricTestRunner.class)
public class GamePadTest extends AppTest {
	private final SensorManager _sensors = (SensorManager) RuntimeEnvironment.getApplication().getSystemService(Context.SENSOR_SERVICE);
	private final Sensor _accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);

	@Test
	public void gameRemoteOpensTheGamePadWhoseKeysAndPadSendTheirCodes() throws Exception {
		TvStandIn tv = openGamePad();
		for (String key : new String[] {"a", "b", "c", "d", "game_pad_button_return", "game_pad_button_exit", "number_1", "number_0", "number_minus", "number_PRE_CH"}) {
			host.tap(key);
		}
		View pad = host.find("game_pad_panel");
		host.tap(pad);
		host.swipe(pad, -150, 0);
		host.swipe(pad, 150, 0);
		host.swipe(pad, 0, -150);
		host.swipe(pad, 0, 150);
		List<String> expected = new ArrayList<String>();
		for (String code : new String[] {"RED", "GREEN", "YELLOW", "BLUE", "RETURN", "EXIT", "1", "0", "DASH", "PRECH", "ENTER", "LEFT", "RIGHT", "UP", "DOWN"}) {
			expected.add("KEY REMOCON_" + code + " 0");
		}
		host.waitFor("the game pad's keys", 8000, () -> keys(tv).size() >= expected.size());
		assertEquals(expected, keys(tv));

		host.back();
		host.waitFor("main menu", 8000, () -> host.activity() instanceof Main && host.shows("Settings_button"));
	}

	@Test
	public void theToolbarToggleSendsAccelerometerReadingsAndCalibrationTakesTheRestingPosition() throws Exception {
		shadowOf(_sensors).addSensor(_accelerometer);
		TvStandIn tv = openGamePad();
		tilt(1, 2, 0, 10);
		host.tap("calibration_chkbox");
		tilt(1, 2, 0, 10);
		host.waitFor("first reading", 8000, () -> readings(tv).size() == 1);

		tilt(50, 2, 0, 10);
		host.tap("calibration_button");
		long calibrated = SystemClock.uptimeMillis() + 1100;
		host.waitFor("the calibration delay", 8000, () -> SystemClock.uptimeMillis() > calibrated);
		tilt(1, 2, 5, 10);
		host.waitFor("calibrated reading", 8000, () -> readings(tv).size() == 3);
		assertEquals(Arrays.asList("1.6 0.0 8.0", "1.3 0.0 6.4", "0.0 5.0 0.0"), readings(tv));

		host.tap("calibration_chkbox");
		tilt(1, 2, 0, 10);
		host.pump(500);
		assertEquals(3, readings(tv).size());
	}

	private TvStandIn openGamePad() throws Exception {
		TvStandIn tv = tv("127.0.8.1", "name=Living room");
		connect(tv);
		host.tap(string(R.string.string_Game_Remote));
		host.waitFor("game pad", 8000, () -> host.activity() instanceof GamePadActivity && host.shows("game_pad_panel"));
		return tv;
	}

	/** The accelerometer gives the same reading the given number of times; then the app's 100 ms sending interval passes. */
	private void tilt(int times, float x, float y, float z) {
		for (int i = 0; i < times; i++) {
			shadowOf(_sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder().setSensor(_accelerometer).setValues(new float[] {x, y, z}).build());
		}
		host.pump(200);
	}

	private static List<String> keys(TvStandIn tv) {
		List<String> keys = new ArrayList<String>();
		for (String line : tv.received()) {
			if (line.startsWith("KEY ")) {
				keys.add(line);
			}
		}
		return keys;
	}

	/** The accelerometer readings the TV received, rounded to one decimal. */
	private static List<String> readings(TvStandIn tv) {
		List<String> readings = new ArrayList<String>();
		for (String line : tv.received()) {
			String[] w = line.split(" ");
			if (w[0].equals("ACCEL")) {
				readings.add(String.format(Locale.ROOT, "%.1f %.1f %.1f", Float.parseFloat(w[1]), Float.parseFloat(w[2]), Float.parseFloat(w[3])));
			}
		}
		return readings;
	}
}
