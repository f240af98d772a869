/*
 * Crash screen for CustomActivityOnCrash. It reads the stack trace from the launching intent, logs
 * it and shows it. Its button restarts the app with the configured restart activity when the
 * intent names one, and otherwise closes the app, passing the intent's event listener either way.
 */
package com.zm.tsz.module.crash;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import cat.ereza.customactivityoncrash.CustomActivityOnCrash;

import android.util.Log;
import com.zm.tsz.R;

public class CustomErrorActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_custom_error);

        TextView textView = (TextView) findViewById(R.id.error_details);
        //获取崩溃信息
        String errorInfo = CustomActivityOnCrash.getStackTraceFromIntent(getIntent());
        Log.e("CustomErrorActivity" , "错误内容：" + errorInfo);
        textView.setText(errorInfo);

        Button restartButton = (Button) findViewById(R.id.restart_button);

        // When this is null, the button keeps its layout text and closes the app instead of
        // restarting it.
        final Class<? extends Activity> restartActivityClass = CustomActivityOnCrash.getRestartActivityClassFromIntent(getIntent());


        // Read once here, and handed to both restartApplicationWithIntent and closeApplication.
        final CustomActivityOnCrash.EventListener listener = CustomActivityOnCrash.getEventListenerFromIntent(getIntent());


        if (restartActivityClass != null) {
            restartButton.setText(R.string.restart_app);
            restartButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Starts a fresh instance of the restart activity, built from this activity as
                    // the context.
                    Intent intent = new Intent(CustomErrorActivity.this, restartActivityClass);
                    CustomActivityOnCrash.restartApplicationWithIntent(CustomErrorActivity.this, intent, listener);
                }
            });
        } else {
            restartButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    CustomActivityOnCrash.closeApplication(CustomErrorActivity.this, listener);
                }
            });
        }
    }
}
