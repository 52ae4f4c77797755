package com.tools.box;

import android.app.AlertDialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.kongzue.baseokhttp.HttpRequest;
import com.kongzue.baseokhttp.listener.ResponseListener;
import com.tools.box.binding.ActivityCalculatorBinding;
import com.tools.box.utils.DialogUtils;

import org.json.JSONObject;

import java.util.ArrayList;

public final class CalculatorActivity extends AppCompatActivity {
    private ActivityCalculatorBinding binding;
    private OptionsPickerView<String> picker;

    private final void initViews() {
        ActivityCalculatorBinding activityCalculatorBinding2 = this.binding;
        if (activityCalculatorBinding2 != null) {
            CalculatorActivity calculatorActivity = this;
            activityCalculatorBinding2.titleBar.backButton.setOnClickListener(new View.OnClickListener() {
                public final void onClick(View view) {
                    CalculatorActivity.onBackClick(calculatorActivity, view);
                }
            });
            activityCalculatorBinding2.titleBar.titleText.setText("身高体重计算器");
            activityCalculatorBinding2.userGenderLayout.setOnClickListener(new View.OnClickListener() {
                public final void onClick(View view) {
                    CalculatorActivity.onGenderClick(calculatorActivity, view);
                }
            });
            activityCalculatorBinding2.userHeightLayout.setOnClickListener(new View.OnClickListener() {
                public final void onClick(View view) {
                    CalculatorActivity.onHeightClick(calculatorActivity, view);
                }
            });
            activityCalculatorBinding2.userWidthLayout.setOnClickListener(new View.OnClickListener() {
                public final void onClick(View view) {
                    CalculatorActivity.onWeightClick(calculatorActivity, view);
                }
            });
            activityCalculatorBinding2.calculatorBt.setOnClickListener(new View.OnClickListener() {
                public final void onClick(View view) {
                    CalculatorActivity.onCalculateClick(calculatorActivity, view);
                }
            });
        }
    }

    private static final void onBackClick(CalculatorActivity calculatorActivity, View view) {
        calculatorActivity.finish();
    }

    private static final void onGenderClick(CalculatorActivity calculatorActivity, View view) {
        calculatorActivity.showGenderPicker();
    }

    private static final void onHeightClick(CalculatorActivity calculatorActivity, View view) {
        calculatorActivity.showHeightPicker();
    }

    private static final void onWeightClick(CalculatorActivity calculatorActivity, View view) {
        calculatorActivity.showWeightPicker();
    }

    private static final void onCalculateClick(CalculatorActivity calculatorActivity, View view) {
        DialogUtils.showDialog(calculatorActivity);
        calculatorActivity.requestIdealWeight();
    }

    private final void showGenderPicker() {
        ArrayList arrayList = new ArrayList();
        arrayList.add("男");
        arrayList.add("女");
        CalculatorActivity calculatorActivity = this;
        this.picker = new OptionsPickerBuilder(this, (options1, options2, options3, view) -> onGenderSelected(calculatorActivity, arrayList, options1, options2, options3, view)).build();
        this.picker.setPicker(arrayList);
        this.picker.show();
    }

    private static final void onGenderSelected(CalculatorActivity calculatorActivity, ArrayList arrayList, int options1, int options2, int options3, View view) {
        TextView textView;
        ActivityCalculatorBinding activityCalculatorBinding2 = calculatorActivity.binding;
        if (activityCalculatorBinding2 == null) {
            textView = null;
        } else {
            textView = activityCalculatorBinding2.userGenderText;
        }
        if (textView != null) {
            textView.setText((CharSequence) arrayList.get(options1));
        }
    }

    // Heights from 80 to 500
    private final void showHeightPicker() {
        ArrayList arrayList = new ArrayList();
        int height = 80;
        while (true) {
            int nextHeight = height + 1;
            arrayList.add(String.valueOf(height));
            if (nextHeight > 500) {
                CalculatorActivity calculatorActivity = this;
                this.picker = new OptionsPickerBuilder(this, (options1, options2, options3, view) -> onHeightSelected(calculatorActivity, arrayList, options1, options2, options3, view)).build();
                this.picker.setPicker(arrayList);
                this.picker.show();
                return;
            }
            height = nextHeight;
        }
    }

    private static final void onHeightSelected(CalculatorActivity calculatorActivity, ArrayList arrayList, int options1, int options2, int options3, View view) {
        TextView textView;
        ActivityCalculatorBinding activityCalculatorBinding2 = calculatorActivity.binding;
        if (activityCalculatorBinding2 == null) {
            textView = null;
        } else {
            textView = activityCalculatorBinding2.userHeightText;
        }
        if (textView != null) {
            textView.setText((CharSequence) arrayList.get(options1));
        }
    }

    // Weights from 30 to 300
    private final void showWeightPicker() {
        ArrayList arrayList = new ArrayList();
        int weight = 30;
        while (true) {
            int nextWeight = weight + 1;
            arrayList.add(String.valueOf(weight));
            if (nextWeight > 300) {
                CalculatorActivity calculatorActivity = this;
                this.picker = new OptionsPickerBuilder(this, (options1, options2, options3, view) -> onWeightSelected(calculatorActivity, arrayList, options1, options2, options3, view)).build();
                this.picker.setPicker(arrayList);
                this.picker.show();
                return;
            }
            weight = nextWeight;
        }
    }

    private static final void onWeightSelected(CalculatorActivity calculatorActivity, ArrayList arrayList, int options1, int options2, int options3, View view) {
        TextView textView;
        ActivityCalculatorBinding activityCalculatorBinding2 = calculatorActivity.binding;
        if (activityCalculatorBinding2 == null) {
            textView = null;
        } else {
            textView = activityCalculatorBinding2.userWidthText;
        }
        if (textView != null) {
            textView.setText((CharSequence) arrayList.get(options1));
        }
    }

    private final void requestIdealWeight() {
        TextView textView;
        TextView textView2;
        TextView textView3;
        TextView textView4;
        TextView textView5 = null;
        ActivityCalculatorBinding activityCalculatorBinding = this.binding;
        if (activityCalculatorBinding == null) {
            textView4 = null;
        } else {
            textView4 = activityCalculatorBinding.userHeightText;
        }
        if (TextUtils.isEmpty(String.valueOf(textView4.getText()))) {
            DialogUtils.dialog.dismiss();
            Toast.makeText(this, "请选择您的身高", Toast.LENGTH_SHORT).show();
            return;
        }
        ActivityCalculatorBinding activityCalculatorBinding1 = this.binding;
        if (activityCalculatorBinding1 == null) {
            textView3 = null;
        } else {
            textView3 = activityCalculatorBinding1.userWidthText;
        }
        if (TextUtils.isEmpty(String.valueOf(textView3.getText()))) {
            DialogUtils.dialog.dismiss();
            Toast.makeText(this, "请选择您的体重", Toast.LENGTH_SHORT).show();
            return;
        }
        int sex = 2;
        ActivityCalculatorBinding activityCalculatorBinding2 = this.binding;
        if (!(activityCalculatorBinding2 == null)) {
            textView2 = activityCalculatorBinding2.userGenderText;
        } else {
            textView2 = null;
        }
        if ("男".equals(String.valueOf(textView2.getText()))) {
            sex = 1;
        }
        StringBuilder sb = new StringBuilder();
        sb.append("http://apis.juhe.cn/fapig/calculator/weight?key=YOUR_API_KEY&sex=");
        sb.append(sex);
        sb.append("&role=1&height=");
        ActivityCalculatorBinding activityCalculatorBinding3 = this.binding;
        if (!(activityCalculatorBinding3 == null)) {
            textView = activityCalculatorBinding3.userHeightText;
        } else {
            textView = null;
        }
        sb.append(textView.getText());
        sb.append("&weight=");
        ActivityCalculatorBinding activityCalculatorBinding4 = this.binding;
        if (activityCalculatorBinding4 != null) {
            textView5 = activityCalculatorBinding4.userWidthText;
        }
        sb.append(textView5.getText());
        HttpRequest.build(this, sb.toString()).setResponseListener(new ResponseListener() {
            @Override
            public void onResponse(String response, Exception error) {
                showIdealWeight(response, error);
            }
        }).doGet();
    }

    private void showIdealWeight(String response, Exception error) {
        DialogUtils.dialog.dismiss();
        try {
            if (error != null) {
                throw error;
            }
            JSONObject json = new JSONObject(response);
            if (json.optInt("error_code", -1) != 0) {
                Toast.makeText(this, json.optString("reason"), Toast.LENGTH_SHORT).show();
                return;
            }
            JSONObject result = json.getJSONObject("result");
            new AlertDialog.Builder(this)
                    .setTitle("计算结果")
                    .setMessage("标准体重：" + result.getString("idealWeight") + "kg\n正常体重："
                            + result.getString("normalWeight") + "kg\nBMI：" + result.getString("bmi")
                            + "\n体型：" + result.getString("level"))
                    .setPositiveButton("确定", null)
                    .show();
        } catch (Exception e) {
            Toast.makeText(this, "计算失败，请稍后重试", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        this.binding = ActivityCalculatorBinding.inflate(getLayoutInflater());
        ActivityCalculatorBinding activityCalculatorBinding2 = this.binding;
        setContentView(activityCalculatorBinding2 == null ? null : activityCalculatorBinding2.getRoot());
        initViews();
    }
}
