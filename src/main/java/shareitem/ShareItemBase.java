package shareitem;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * One page of a profit/loss share card: a title, an optional currency and one figure.
 * setSignFlags says whether the figure is a percentage and whether it comes as a fraction
 * (0.25 for 25%), as HoldInfo.holdingBalancePercent does.
 */
public class ShareItemBase {
    private String title;
    private String currency;
    private String amount;
    private String shareLink;
    private boolean isPercent;
    private boolean isFraction;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getCurrency() {
        return currency;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getShareLink() {
        return shareLink;
    }

    public void setShareLink(String shareLink) {
        this.shareLink = shareLink;
    }

    public void setSignFlags(boolean isPercent) {
        setSignFlags(isPercent, false);
    }

    public void setSignFlags(boolean isPercent, boolean isFraction) {
        this.isPercent = isPercent;
        this.isFraction = isFraction;
    }

    /** The caption of the figure. */
    public String getWinLossType() {
        return title;
    }

    /** The figure as a plain number; its sign picks the card's win, loss or flat look. */
    public String getPercent() {
        BigDecimal value = value();
        return value == null ? null : value.toPlainString();
    }

    /** The figure as shown: signed, two decimals, with "%" for percentages; "--" when missing. */
    public String getGainOrLoss() {
        BigDecimal value = value();
        if (value == null) {
            return "--";
        }
        String text = value.setScale(2, RoundingMode.HALF_UP).toPlainString();
        if (value.signum() > 0) {
            text = "+" + text;
        }
        return isPercent ? text + "%" : text;
    }

    private BigDecimal value() {
        if (amount == null) {
            return null;
        }
        BigDecimal value;
        try {
            value = new BigDecimal(amount.trim());
        } catch (NumberFormatException e) {
            return null;
        }
        return isPercent && isFraction ? value.multiply(BigDecimal.valueOf(100)) : value;
    }
}
