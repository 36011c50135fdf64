package chip

import com.yx.basic.utils.DateUtil
import com.yx.quote.domainmodel.model.quote.data.ChipDistributionData

/** The trading day of a chip distribution, as the date written at an end of the day seek bar. */
fun ChipDistributionData.ListData.formatChipSummary(): String =
    DateUtil.formatQuoteTimeToYYYYMMDD(tradeDay)
