/*
 * Counts steps through a bound StepService once the user agrees in a tips dialog shown on create,
 * and writes each reported count into stepRunNum through StepCountCallback. Declining closes the
 * screen, while agreeing binds to and starts the service and then plays the two looping
 * animations. serviceIntent is set only on agreement, and onDestroy uses it to decide whether to
 * detach the callback and unbind.
 */
package com.tools.box;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.IBinder;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.airbnb.lottie.LottieDrawable;
import com.tools.box.binding.ActivityRunLayoutBinding;
import com.tools.box.step.service.StepService;
import com.tools.box.utils.RunTipsDialog;

public final class RunningActivity extends AppCompatActivity {
    private ActivityRunLayoutBinding binding;
    private StepService stepService;
    /**
     * When the binding arrives, the service object is taken from its binder and given a callback
     * holding this activity; that callback is cleared again in onDestroy.
     */
    private ServiceConnection serviceConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            stepService = ((StepService.StepBinder) service).getService();
            stepService.registerCallback(new StepCountCallback(RunningActivity.this));
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
        }
    };
    private Intent serviceIntent;

    /**
     * Package-private so StepCountCallback can reach the step count view.
     */
    final ActivityRunLayoutBinding requireBinding() {
        return this.binding;
    }

    private final void setupViews() {
        requireBinding().titleBar.backButton.setOnClickListener(new View.OnClickListener() {
            public final void onClick(View view) {
                RunningActivity.onBackClick(RunningActivity.this, view);
            }
        });
        requireBinding().titleBar.titleText.setText("记步");
        requireBinding().runAnimView.setAnimation("run_anim.json");
        requireBinding().runAnimView.setRepeatMode(LottieDrawable.RESTART);
        requireBinding().runAnimView.setRepeatCount(LottieDrawable.INFINITE);
        requireBinding().runAnimBottomView.setAnimation("buttom_anim.json");
        requireBinding().runAnimBottomView.setRepeatMode(LottieDrawable.RESTART);
        requireBinding().runAnimBottomView.setRepeatCount(LottieDrawable.INFINITE);
        RunTipsDialog runTipsDialog = new RunTipsDialog(this, R.style.dialog);
        runTipsDialog.show();
        runTipsDialog.setListener(new RunTipsDialog.RunTipsDialogListener() {
            @Override
            public void onCancel() {
                RunningActivity.this.finish();
            }

            @Override
            public void onAgree() {
                serviceIntent = new Intent(RunningActivity.this, StepService.class);
                // BIND_AUTO_CREATE creates the service if needed, and startService also starts it,
                // so unbinding in onDestroy does not by itself stop it.
                bindService(serviceIntent, getServiceConnection(), Context.BIND_AUTO_CREATE);
                startService(serviceIntent);
                requireBinding().runAnimBottomView.playAnimation();
                requireBinding().runAnimView.playAnimation();
                Toast.makeText(RunningActivity.this, "开始记步", Toast.LENGTH_SHORT).show();
            }
        });
    }

    private static final void onBackClick(RunningActivity runningActivity, View view) {
        runningActivity.finish();
    }

    public final ServiceConnection getServiceConnection() {
        return this.serviceConnection;
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        this.binding = ActivityRunLayoutBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setupViews();
    }

    @Override
    protected void onDestroy() {
        if (this.serviceIntent != null) {
            // stepService is still null if the connection has not arrived; otherwise the callback
            // is cleared so the service stops updating this activity's views.
            if (this.stepService != null) {
                this.stepService.registerCallback(null);
            }
            unbindService(this.serviceConnection);
        }
        super.onDestroy();
    }
}
