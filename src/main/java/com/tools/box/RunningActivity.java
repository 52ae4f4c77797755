package com.tools.box;

import android.content.ComponentName;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.IBinder;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.tools.box.binding.ActivityRunLayoutBinding;
import com.tools.box.step.service.StepService;
import com.tools.box.utils.RunTipsDialog;

public final class RunningActivity extends AppCompatActivity {
    private ActivityRunLayoutBinding binding;
    private StepService stepService;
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

    public static final ActivityRunLayoutBinding access$getBinding(RunningActivity runningActivity) {
        return runningActivity.requireBinding();
    }

    public static final Intent access$getServiceIntent$p(RunningActivity runningActivity) {
        return runningActivity.serviceIntent;
    }

    public static final void access$setServiceIntent$p(RunningActivity runningActivity, Intent intent) {
        runningActivity.serviceIntent = intent;
    }

    private final ActivityRunLayoutBinding requireBinding() {
        ActivityRunLayoutBinding activityRunLayoutBinding = this.binding;
        return activityRunLayoutBinding;
    }

    private final void setupViews() {
        final RunningActivity runningActivity = this;
        requireBinding().titleBar.backButton.setOnClickListener(new View.OnClickListener() {
            public final void onClick(View view) {
                RunningActivity.onBackClick(runningActivity, view);
            }
        });
        requireBinding().titleBar.titleText.setText("记步");
        requireBinding().runAnimView.setAnimation("run_anim.json");
        requireBinding().runAnimView.setRepeatMode(1);
        requireBinding().runAnimView.setRepeatCount(-1);
        requireBinding().runAnimBottomView.setAnimation("buttom_anim.json");
        requireBinding().runAnimBottomView.setRepeatMode(1);
        requireBinding().runAnimBottomView.setRepeatCount(-1);
        RunTipsDialog runTipsDialog = new RunTipsDialog(this, R.style.dialog);
        runTipsDialog.show();
        runTipsDialog.setListener(new RunTipsDialog.RunTipsDialogListener() {
            @Override
            public void onCancel() {
                RunningActivity.this.finish();
            }

            @Override
            public void onAgree() {
                RunningActivity.access$setServiceIntent$p(RunningActivity.this, new Intent(RunningActivity.this, StepService.class));
                RunningActivity activity = RunningActivity.this;
                activity.bindService(RunningActivity.access$getServiceIntent$p(activity), RunningActivity.this.getServiceConnection(), 1);
                RunningActivity activity1 = RunningActivity.this;
                activity1.startService(RunningActivity.access$getServiceIntent$p(activity1));
                RunningActivity.access$getBinding(RunningActivity.this).runAnimBottomView.playAnimation();
                RunningActivity.access$getBinding(RunningActivity.this).runAnimView.playAnimation();
                Toast.makeText(RunningActivity.this, "开始记步", 0).show();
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
        ActivityRunLayoutBinding activityRunLayoutBinding = this.binding;
        setContentView(activityRunLayoutBinding == null ? null : activityRunLayoutBinding.getRoot());
        setupViews();
    }

    @Override
    protected void onDestroy() {
        if (this.serviceIntent != null) {
            if (this.stepService != null) {
                this.stepService.registerCallback(null);
            }
            unbindService(this.serviceConnection);
        }
        super.onDestroy();
    }
}
