// Stand-in for the stepper-indicator library's StepperIndicator: a view placed from layout XML.
package com.badoualy.stepperindicator;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class StepperIndicator extends View {
    public StepperIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
