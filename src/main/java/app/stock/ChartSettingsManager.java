/*
 * A process-wide singleton holding rank, ROC-rank and sort preferences, read from shared
 * preferences when the class initializes. Each change to these three goes through notifyListeners,
 * which calls every registered listener and then saves all three. The opt-list mode is handled
 * separately: setOptListMode notifies listeners through their own callback and saves it through
 * OptListAction.
 */
package app.stock;

import com.yx.basic.model.privera.OptListAction;
import com.yx.basic.utils.SharedPrefsUtils;

import java.util.HashSet;
import java.util.Set;

public class ChartSettingsManager {

    public interface OnRankSettingsChangeListener {
        void onRankChanged(int rank, int sortLike, int rocRank);

        void onOptListModeChanged(int optListMode);
    }

    /**
     * Created eagerly, so the preference reads below happen on first use of the class.
     */
    private static ChartSettingsManager instance = new ChartSettingsManager();
    /**
     * A HashSet, so adding the same listener twice has no effect and the order of notification is
     * not fixed.
     */
    private Set<OnRankSettingsChangeListener> listeners = new HashSet<>();
    private int rankLike = SharedPrefsUtils.getTools().getInteger("rank_like", 1);
    private int rocRankLike = SharedPrefsUtils.getTools().getInteger("roc_rank_like", 1);
    private int sortLike = SharedPrefsUtils.getTools().getInteger("sort_like", 0);
    private int optListMode = OptListAction.getOptListMode();

    private ChartSettingsManager() {

    }

    public static ChartSettingsManager getInstance() {
        return instance;
    }

    /**
     * Listeners see the new values before they are saved.
     */
    private void notifyListeners() {
        for (OnRankSettingsChangeListener listener : listeners) {
            listener.onRankChanged(rankLike, sortLike, rocRankLike);
        }
        save();
    }

    private void save() {
        SharedPrefsUtils.getTools().saveInteger("rank_like", rankLike);
        SharedPrefsUtils.getTools().saveInteger("sort_like", sortLike);
        SharedPrefsUtils.getTools().saveInteger("roc_rank_like", rocRankLike);
    }

    public int getRankLike() {
        return rankLike;
    }

    /**
     * Cycles 1 → 2 → 11 → 1, and any other value stays unchanged. rankLike follows the new value
     * unless it is 0. For example, rank 2 and roc 2 become roc 11 and rank 11.
     */
    public void cycleRocRank() {
        if (rocRankLike == 1) {
            rocRankLike = 2;
        } else if (rocRankLike == 2) {
            rocRankLike = 11;
        } else if (rocRankLike == 11) {
            rocRankLike = 1;
        }
        if (rankLike != 0) {
            rankLike = rocRankLike;
        }
        notifyListeners();
    }

    public int getRocRankLike() {
        return rocRankLike;
    }

    public void removeListener(OnRankSettingsChangeListener listener) {
        listeners.remove(listener);
    }

    public void update(int rank, int sort, int rocRank) {
        rankLike = rank;
        sortLike = sort;
        rocRankLike = rocRank;
        notifyListeners();
    }

    public void addListener(OnRankSettingsChangeListener listener) {
        listeners.add(listener);
    }

    /**
     * This skips save(), so the rank and sort preferences are not rewritten here.
     */
    public void setOptListMode(int mode) {
        optListMode = mode;
        for (OnRankSettingsChangeListener listener : listeners) {
            listener.onOptListModeChanged(mode);
        }
        OptListAction.saveOptListMode(mode);
    }

    public int getSortLike() {
        return sortLike;
    }

    /**
     * Restores the same defaults used when a preference is missing.
     */
    public void reset() {
        rankLike = 1;
        rocRankLike = 1;
        sortLike = 0;
        notifyListeners();
    }
}
