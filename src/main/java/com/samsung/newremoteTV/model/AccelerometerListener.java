/*
 * Turns accelerometer events into acceleration values and forwards them to the action provider, at
 * most about once every 100 ms. Each event updates a low-pass gravity estimate and two
 * gravity-free readings. One reading subtracts the running estimate; the other subtracts a fixed
 * baseline. Until calibrate has copied the running estimate into the baseline, which happens one
 * second after the call, the first reading is sent; after that, the baseline-subtracted reading is
 * sent.
 */
package com.samsung.newremoteTV.model;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.os.Handler;

import com.samsung.newremoteTV.WLog;

public class AccelerometerListener implements SensorEventListener {
    private static final int GYRO_SEND_INTERVAL = 100; /* ms, how often accelerometer data should be sent to server */
    private long lastAccelSend = 0;
    
    private float[] _gravity;
    private float[] _linear_acceleration;
    private float[] _fixed_gravity;
    private float[] _fixed_acceleration;
    private IActionProvider mActionProvider;
    
    public AccelerometerListener(IActionProvider actionProvider) {
        mActionProvider = actionProvider;
        _gravity = new float[3];
        _linear_acceleration = new float[3];
        _fixed_gravity = new float[3];
        for (int i = 0; i < 3; ++i)
            _fixed_gravity[i] = 0.0f;
        _fixed_acceleration = new float[3];
    }
    
    @Override
    public void onSensorChanged(SensorEvent event) {
        WLog.d("accelerometer","onSensorChanged");

        // Low-pass filter: each event moves the gravity estimate 20% toward the new reading, so
        // from 0 with a steady reading of 10 it goes to 2, then 3.6, then 4.88.
        final float alpha = 0.8f;
        _gravity[0] = alpha * _gravity[0] + (1 - alpha) * event.values[0];
        _gravity[1] = alpha * _gravity[1] + (1 - alpha) * event.values[1];
        _gravity[2] = alpha * _gravity[2] + (1 - alpha) * event.values[2];
        _linear_acceleration[0] = event.values[0] - _gravity[0];
        _linear_acceleration[1] = event.values[1] - _gravity[1];
        _linear_acceleration[2] = event.values[2] - _gravity[2];
        _fixed_acceleration[0] = event.values[0] - _fixed_gravity[0];
        _fixed_acceleration[1] = event.values[1] - _fixed_gravity[1];
        _fixed_acceleration[2] = event.values[2] - _fixed_gravity[2];
        long time = System.currentTimeMillis();
        // The comparison is strict, so more than 100 ms must pass between sends; because
        // lastAccelSend starts at 0, the first event always sends.
        if (time - lastAccelSend > GYRO_SEND_INTERVAL) {
            // An x baseline within 1e-5 of zero means calibrate has not yet taken effect, so the
            // filtered linear acceleration is sent instead of raw values minus the baseline.
            if (Math.abs(_fixed_gravity[0]) < 1e-5) {
                mActionProvider.sendAccelerometer(_linear_acceleration[0], _linear_acceleration[1], _linear_acceleration[2]);
                WLog.d("accelerometer","sendAccelerometer(" + _linear_acceleration[0] + ", " + _linear_acceleration[1] + ", " + _linear_acceleration[2] + ")");
            } else {
                mActionProvider.sendAccelerometer(_fixed_acceleration[0], _fixed_acceleration[1], _fixed_acceleration[2]);
                WLog.d("accelerometer","sendAccelerometer(" + _fixed_acceleration[0] + ", " + _fixed_acceleration[1] + ", " + _fixed_acceleration[2] + ")");
            }
            lastAccelSend = System.currentTimeMillis();
        }
    }
    
    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }
    
    public void calibrate() {
        WLog.d("accelerometer","calibrate");
        // Handler() binds to the calling thread's Looper, so calibrate must run on a thread that
        // has one, such as the main thread.
        Handler mHandler = new Handler();
        Runnable mRunnable = new Runnable() {
            public void run() {
                for (int i = 0; i < 3; ++i)
                    _fixed_gravity[i] = _gravity[i];
            }
        };
        // The snapshot is taken one second after the call, so it captures the gravity estimate
        // after the device has settled.
        mHandler.postDelayed(mRunnable, 1000);
    }
}
