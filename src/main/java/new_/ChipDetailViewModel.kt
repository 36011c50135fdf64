package new_

import android.view.View
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt

/**
 * The bound state of the chip detail page: the day seek bar (range, position, visibility) and the
 * dates written at its two ends.
 */
class ChipDetailViewModel {
    val seekMin = ObservableInt(0)
    val seekBarMax = ObservableInt(0)
    val seekBarProgress = ObservableInt(0)
    val seekBarVisibility = ObservableInt(View.VISIBLE)
    val dateStart = ObservableField<String>()
    val dateEnd = ObservableField<String>()
}
