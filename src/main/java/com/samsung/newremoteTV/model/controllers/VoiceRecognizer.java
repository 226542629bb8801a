/*
 * Contract for a component that processes an Intent carrying voice recognition results.
 */
package com.samsung.newremoteTV.model.controllers;

import android.content.Intent;

public interface VoiceRecognizer {
    void processResults(Intent data);
}
