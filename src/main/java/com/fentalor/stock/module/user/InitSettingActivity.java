/*
 * First-run settings screen where the user picks a theme and quote settings in their own screens
 * and toggles smart sorting of the watchlist. Confirming opens the main screen and closes this
 * one.
 */
package com.fentalor.stock.module.user;

import android.content.Intent;
import android.os.Bundle;

import com.fentalor.stock.databinding.ActivitySettingsInitBinding;
import com.fentalor.stock.enter.MainActivity;
import com.yx.basic.base.BaseActivity;
import com.yx.basic.common.SingleManager;

/**
 * 首次进入的初始设置：主题、行情设置和自选智能排序，确认后进入首页。
 */
public class InitSettingActivity extends BaseActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivitySettingsInitBinding binding = ActivitySettingsInitBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        binding.themeSetting.setOnClickListener(v -> SkinSettingActivity.launch(this));
        binding.quoteSetting.setOnClickListener(v -> QuoteSettingActivity.start(this));
        // The switch is set from the stored value before the listener is attached, so this initial
        // setChecked writes nothing back.
        binding.smartSortSwitch.setChecked(SingleManager.getPriveRaManager().isSmartSort());
        binding.smartSortSwitch.setOnCheckedChangeListener((buttonView, isChecked) ->
                SingleManager.getPriveRaManager().setSmartSort(isChecked));
        // Finishing after starting MainActivity keeps Back from returning to this setup screen.
        binding.confirmButton.setOnClickListener(v -> {
            startActivity(new Intent(this, MainActivity.class));
            finish();
        });
    }
}
