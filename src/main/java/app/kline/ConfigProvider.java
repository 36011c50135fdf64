/*
 * Keeps one lazily built settings object per chart indicator name, created by reflection on first
 * request and reused afterwards. Each typed getter passes a fixed name to getConfig. Under the
 * class lock, getConfig fetches the process-wide instance, maps the name to a class, creates an
 * object with the class's no-arg constructor and caches it in the instance's map. Building the
 * singleton also loads the changed flag and the update time from AppConfig's preferences.
 */
package app.kline;

import com.fentalor.stock.module.quote.view.kline_chart.settings.config.AdjustedConfig;
import com.fentalor.stock.module.quote.view.kline_chart.settings.config.ChartConfig;
import com.fentalor.stock.module.quote.view.kline_chart.settings.config.KLineConfig;
import com.fentalor.stock.module.quote.view.kline_chart.settings.config.KlineTechConfig;
import com.fentalor.stock.module.quote.view.kline_chart.settings.config.core.CoreConfigArbr;
import com.fentalor.stock.module.quote.view.kline_chart.settings.config.core.CoreConfigBoll;
import com.fentalor.stock.module.quote.view.kline_chart.settings.config.core.CoreConfigCR;
import com.fentalor.stock.module.quote.view.kline_chart.settings.config.core.CoreConfigDMA;
import com.fentalor.stock.module.quote.view.kline_chart.settings.config.core.CoreConfigEMA;
import com.fentalor.stock.module.quote.view.kline_chart.settings.config.core.CoreConfigEMV;
import com.fentalor.stock.module.quote.view.kline_chart.settings.config.core.CoreConfigKdj;
import com.fentalor.stock.module.quote.view.kline_chart.settings.config.core.CoreConfigMA;
import com.fentalor.stock.module.quote.view.kline_chart.settings.config.core.CoreConfigMAVol;
import com.fentalor.stock.module.quote.view.kline_chart.settings.config.core.CoreConfigMacd;
import com.fentalor.stock.module.quote.view.kline_chart.settings.config.core.CoreConfigRsi;
import com.fentalor.stock.module.quote.view.kline_chart.settings.config.core.CoreConfigSar;
import com.fentalor.stock.module.quote.view.kline_chart.settings.config.core.CoreConfigWR;
import com.yx.basic.utils.log.YXLog;

import java.util.HashMap;

public class ConfigProvider {

    /**
     * Process-wide instance, created on the first getConfig call.
     */
    private static ConfigProvider sSettings;
    /**
     * Maps each name to its config object; a name is absent until its object has been created
     * successfully.
     */
    private HashMap<String, ChartConfig> configs;
    private boolean changed;
    private long updateTime = -1;

    /**
     * Names are case-sensitive: any unknown name, such as "Boll", yields null, and getConfig then
     * caches nothing for it.
     */
    private static Class findConfigClass(String name) {
        switch (name) {
            case "adjusted":
                return AdjustedConfig.class;
            case "boll":
                return CoreConfigBoll.class;
            case "dma":
                return CoreConfigDMA.class;
            case "cr":
                return CoreConfigCR.class;
            case "ema":
                return CoreConfigEMA.class;
            case "kdj":
                return CoreConfigKdj.class;
            case "macd":
                return CoreConfigMacd.class;
            case "ma":
                return CoreConfigMA.class;
            case "sar":
                return CoreConfigSar.class;
            case "emv":
                return CoreConfigEMV.class;
            case "arbr":
                return CoreConfigArbr.class;
            case "wr":
                return CoreConfigWR.class;
            case "rsi":
                return CoreConfigRsi.class;
            case "mavol":
                return CoreConfigMAVol.class;
            case "kline":
                return KLineConfig.class;
            case "kline_tech":
                return KlineTechConfig.class;
        }
        return null;
    }

    public ConfigProvider() {
        YXLog.v("KLineSettings", "create");
        // With the default 0.75 load factor, capacity 32 holds all 16 names findConfigClass knows
        // without rehashing.
        configs = new HashMap<>(32);
        changed = AppConfig.isSettingsChanged();
        updateTime = AppConfig.getSettingsUpdateTime();
    }

    /**
     * Only reached from getConfig, which already holds the class lock, so the null check and the
     * creation run one thread at a time.
     */
    private static ConfigProvider getInstance() {
        if (sSettings == null) {
            synchronized (ConfigProvider.class) {
                sSettings = new ConfigProvider();
            }
        }
        return sSettings;
    }

    /**
     * Static synchronized, so cache reads and writes share one lock and two threads cannot create
     * two objects for the same name.
     */
    private static synchronized ChartConfig getConfig(String name) {
        HashMap<String, ChartConfig> configs = getInstance().configs;
        try {
            // Creates only on a miss: the first getConfig("sar") builds a CoreConfigSar and stores
            // it, and later calls return that same object.
            if (configs.get(name) == null) {
                Class clazz = findConfigClass(name);
                if (clazz != null) {
                    // newInstance needs an accessible no-arg constructor; any failure, including a
                    // class that is not a ChartConfig, is caught below.
                    configs.put(name, (ChartConfig) clazz.newInstance());
                }
            }
        } catch (Throwable throwable) {
            // Failures are only logged, so the caller gets null and the next call tries to create
            // the object again.
            YXLog.i("KLineSettings", throwable.getLocalizedMessage());
        }

        // Null for an unknown name or a failed creation.
        return configs.get(name);
    }

    /**
     * Each getter's name maps in findConfigClass to the class it casts to, so the cast holds
     * whenever the result is non-null; a null passes through the cast unchanged.
     */
    public static CoreConfigSar getSarConfig() {
        return (CoreConfigSar) getConfig("sar");
    }

    public static CoreConfigRsi getRsiConfig() {
        return (CoreConfigRsi) getConfig("rsi");
    }

    public static CoreConfigEMA getEmaConfig() {
        return (CoreConfigEMA) getConfig("ema");
    }

    public static CoreConfigMacd getMacdConfig() {
        return (CoreConfigMacd) getConfig("macd");
    }

    public static CoreConfigBoll getBollConfig() {
        return (CoreConfigBoll) getConfig("boll");
    }

    public static KLineConfig getKlineConfig() {
        return (KLineConfig) getConfig("kline");
    }

    public static KlineTechConfig getKlineTechConfig() {
        return (KlineTechConfig) getConfig("kline_tech");
    }

    public static CoreConfigKdj getKdjConfig() {
        return (CoreConfigKdj) getConfig("kdj");
    }

    public static CoreConfigMAVol getMavolConfig() {
        return (CoreConfigMAVol) getConfig("mavol");
    }

    public static CoreConfigEMV getEmvConfig() {
        return (CoreConfigEMV) getConfig("emv");
    }

    public static CoreConfigArbr getArbrConfig() {
        return (CoreConfigArbr) getConfig("arbr");
    }

    public static CoreConfigWR getWrConfig() {
        return (CoreConfigWR) getConfig("wr");
    }

    public static CoreConfigCR getCrConfig() {
        return (CoreConfigCR) getConfig("cr");
    }

    public static CoreConfigMA getMaConfig() {
        return (CoreConfigMA) getConfig("ma");
    }

    public static AdjustedConfig getAdjustedConfig() {
        return (AdjustedConfig) getConfig("adjusted");
    }

    public static CoreConfigDMA getDmaConfig() {
        return (CoreConfigDMA) getConfig("dma");
    }
}
