/*
 * Shows the result of a fund allocation request. start() passes an ApplyAllocateResponse as a
 * parcelable extra, and onCreate reads it to fill in the source and target accounts, the amount
 * and the fee. Each amount is followed by the market name for the response's moneyType. The right
 * title opens the transfer records web page, and the complete button closes the screen.
 */
package com.fentalor.stock.module.trade

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import com.fentalor.stock.R
import com.fentalor.stock.databinding.ActivityFundAllocateApplyResultBinding
import com.fentalor.stock.module.trade.api.response.ApplyAllocateResponse
import com.fentalor.stock.module.web.CommonWebViewActivity
import com.fentalor.stock.utils.ColorUtils2
import com.fentalor.stock.utils.StockAccountUtils
import com.yx.basic.base.BaseBindActivity
import com.yx.basic.common.HttpDomainPath
import java.text.DecimalFormat

class FundAllocateApplyResultActivity : BaseBindActivity<ActivityFundAllocateApplyResultBinding>() {

    companion object {

        fun start(context: Context, result: ApplyAllocateResponse) {
            context.startActivity(
                Intent(context, FundAllocateApplyResultActivity::class.java)
                    .putExtra("PARAMS_RESULT", result)
            )
        }
    }

    private val amountFormat = DecimalFormat("#,##0.00");

    /**
     * Read lazily on first use in onCreate; the !! and the cast throw if the extra is missing or
     * is of another type.
     */
    private val result: ApplyAllocateResponse by lazy {
        intent.getParcelableExtra<Parcelable>("PARAMS_RESULT")!! as ApplyAllocateResponse

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mViewBinding.tvRightTitle.setOnClickListener {
            CommonWebViewActivity.start(
                this,
                ColorUtils2.getString(R.string.funds_transfer_records),
                HttpDomainPath.buildWebUrl("/hqzx/market/fund-transfer-record.html")
            )
        }
        mViewBinding.btComplete.setOnClickListener {
            finish()
        }

        val marketName = StockAccountUtils.getMarketName(result.moneyType)
        val outAccount = accountNumberOf(result.outAccountType, result.outAccountNo)
        val inAccount = accountNumberOf(result.inAccountType, result.inAccountNo)
        // A non-numeric amount shows as "0.00"; "1234.5" shows as "1,234.50", followed directly by
        // the market name with no space.
        val amount = amountFormat.format(result.amount.toDoubleOrNull() ?: 0.0);
        val fee = amountFormat.format(result.feeAmount.toDoubleOrNull() ?: 0.0);
        mViewBinding.tvAccountFrom.setText(outAccount)
        mViewBinding.tvAccountTo.setText(inAccount)
        mViewBinding.tvMoney.setText("${amount}${marketName}")
        mViewBinding.tvFee.setText(fee + marketName)

    }

    /**
     * Returns accountNo as given, so both account labels show the raw number from the response.
     */
    private fun accountNumberOf(accountType: String, accountNo: String): String {
        return accountNo
    }
}
