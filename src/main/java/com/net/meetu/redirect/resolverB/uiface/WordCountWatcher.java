/*
 * Keeps the report screen's counter label in step with the typed text; only afterTextChanged does
 * any work.
 */
package com.net.meetu.redirect.resolverB.uiface;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Updates the "n/120" counter under the report text as it is typed.
 */
class WordCountWatcher implements TextWatcher {
    final Report_01201B report;

    WordCountWatcher(Report_01201B report) {
        this.report = report;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // The count is the character length, so 15 typed characters show "15/120"; 120 is only
        // displayed here, not enforced.
        report.wordCount.setText(s.length() + "/120");
    }
}
