/*
 * Builds and shows a bubble drop-down that lists the order types a trade screen can offer, and
 * defines the OrderType value used for each row. The static getAvailableOrderTypes asks the
 * feature strategy, for each candidate, whether it is switched on for a market, filters the
 * candidates by side, and sorts them by a fixed rank. getDefaultOrderType reuses that list to
 * choose a starting type. At display time, showAsDropDown dims the activity, places the bubble
 * above or below the anchor, and marks the row whose label matches the anchor text. A row click
 * reports through the inherited callback and then dismisses, and dismissing restores the dimmed
 * background.
 */
package com.fentalor.stock.module.trade.views;

import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.fentalor.stock.R;
import com.fentalor.stock.module.quote.stockquote.views.BubbleDropDownPopup;
import com.fentalor.stock.utils.ResourceUtils;
import com.fentalor.stock.views.bubble.ArrowDirection;
import com.yx.basic.common.SingleManager;
import com.yx.basic.common.feature.Feature;
import com.yx.basic.common.feature.IFeatureStrategy;
import com.yx.basic.model.privera.utils.StockUtils;
import com.yx.basic.utils.UIUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

/**
 * Abstract popup whose rows live in the inherited mData list as OrderType objects. The adapter
 * reads that list directly, so replacing or changing mData needs a later adapter refresh to show
 * up.
 */
public abstract class OrderTypePopup extends BubbleDropDownPopup {
    private Context context;
    private OrderTypeAdapter adapter;
    /**
     * Wires the adapter to the inherited RecyclerView. It stretches the popup to full width and
     * gives the bubble 18dp side margins, so the visible bubble is the screen width minus 36dp.
     */
    public OrderTypePopup(Context context) {
        super(context);
        this.context = context;
        adapter = new OrderTypeAdapter();
        
        mRecyclerView.setAdapter(adapter);
        
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        
        // 设置左右间距为18dp
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        );
        layoutParams.leftMargin = UIUtil.dip2px(18);
        layoutParams.rightMargin = UIUtil.dip2px(18);
        mBubbleLayout.setLayoutParams(layoutParams);
    }

    /**
     * Returns sorted OrderType rows for one market, in the order plain, then condition, then
     * smart, as set by getOrderTypeRank. side 2 drops the smart codes 11 and 4, which are the ones
     * isBuyType reports. side 1 drops the smart codes 3, 8, 1, 2 and 13 and the condition codes 33
     * and 43. Any other side value, such as the 0 passed by getDefaultOrderType, keeps every
     * candidate. An unknown market string adds no base rows, though condition rows may still be
     * added.
     */
    public static List getAvailableOrderTypes(String market, int side, boolean l2Buy, boolean isCompetitive, boolean isNightTrade) {
        List<OrderType> types = new ArrayList<>();
        IFeatureStrategy fs = SingleManager.getFeatureStrategy();
        // Read once and used in two places: a short account drops the US smart rows and skips
        // every condition row, whatever the market.
        boolean shortAc = SingleManager.getUserInfo().currentIsUSShortAccount();

        // 基础委托类型
        if ("hk".equalsIgnoreCase(market) && l2Buy) {
            // 港股L2买入只支持限价单
            types.add(OrderType.fromCode("LMT"));
        } else if (isCompetitive) {
            // In competitive mode only "hk" adds rows. For "us" or any other market this block
            // adds no base type, leaving only the condition rows.
            if ("hk".equalsIgnoreCase(market)) {
                if (fs.isSupportFeature(Feature.ORDER_LIMIT_HK)) {
                    types.add(OrderType.fromCode("ELMT"));
                }
                if (fs.isSupportFeature(Feature.ORDER_MARKET_HK)) {
                    types.add(OrderType.fromCode("MKT"));
                }
                if (fs.isSupportFeature(Feature.ORDER_NORMAL_LIMIT_HK)) {
                    types.add(OrderType.fromCode("LMT"));
                }
                if (fs.isSupportFeature(Feature.ORDER_SPECIAL_LIMIT_HK)) {
                    types.add(OrderType.fromCode("SP"));
                }
            } else if ("us".equalsIgnoreCase(market)) {
            }
        } else {
            // HK normal mode offers the widest set: seven plain types plus seven smart types, each
            // behind its own feature switch.
            if ("hk".equalsIgnoreCase(market)) {
                if (fs.isSupportFeature(Feature.ORDER_LIMIT_HK)) {
                    types.add(OrderType.fromCode("ELMT"));
                }
                if (fs.isSupportFeature(Feature.ORDER_MARKET_HK)) {
                    types.add(OrderType.fromCode("MKT"));
                }
                if (fs.isSupportFeature(Feature.ORDER_BIDDING_HK)) {
                    types.add(OrderType.fromCode("AM"));
                }
                if (fs.isSupportFeature(Feature.ORDER_BIDDING_LIMIT_HK)) {
                    types.add(OrderType.fromCode("AL"));
                }
                if (fs.isSupportFeature(Feature.ORDER_NORMAL_LIMIT_HK)) {
                    types.add(OrderType.fromCode("LMT"));
                }
                if (fs.isSupportFeature(Feature.ORDER_SPECIAL_LIMIT_HK)) {
                    types.add(OrderType.fromCode("SP"));
                }
                if (fs.isSupportFeature(Feature.ORDER_ODD_HK)) {
                    types.add(OrderType.fromCode("ODD"));
                }
                // 智能单
                if (fs.isSupportFeature(Feature.SMART_BREAK_BUY_HK) && side != 2) {
                    types.add(OrderType.fromCode("11"));
                }
                if (fs.isSupportFeature(Feature.SMART_LOW_BUY_HK) && side != 2) {
                    types.add(OrderType.fromCode("4"));
                }
                if (fs.isSupportFeature(Feature.SMART_HIGH_SELL_HK) && side != 1) {
                    types.add(OrderType.fromCode("3"));
                }
                if (fs.isSupportFeature(Feature.SMART_BREAK_SELL_HK) && side != 1) {
                    types.add(OrderType.fromCode("8"));
                }
                if (fs.isSupportFeature(Feature.SMART_TAKE_PROFIT_HK) && side != 1) {
                    types.add(OrderType.fromCode("1"));
                }
                if (fs.isSupportFeature(Feature.SMART_STOP_LOSS_HK) && side != 1) {
                    types.add(OrderType.fromCode("2"));
                }
                if (fs.isSupportFeature(Feature.SMART_TRAILING_STOP_HK) && side != 1) {
                    types.add(OrderType.fromCode("13"));
                }
            } else if ("us".equalsIgnoreCase(market)) {
                if (fs.isSupportFeature(Feature.ORDER_LIMIT_US)) {
                    types.add(OrderType.fromCode("LMT"));
                }
                if (fs.isSupportFeature(Feature.ORDER_MARKET_US)) {
                    types.add(OrderType.fromCode("MKT"));
                }
                // Night limit needs both the feature switch and the caller's isNightTrade flag, so
                // one enabled feature alone does not show it.
                if (fs.isSupportFeature(Feature.ORDER_NIGHTTRADING_US) && isNightTrade) {
                    types.add(OrderType.fromCode("NIGHT_LMT"));
                }
                if (!shortAc) {
                    if (fs.isSupportFeature(Feature.SMART_BREAK_BUY_US) && side != 2) {
                        types.add(OrderType.fromCode("11"));
                    }
                    if (fs.isSupportFeature(Feature.SMART_LOW_BUY_US) && side != 2) {
                        types.add(OrderType.fromCode("4"));
                    }
                    if (fs.isSupportFeature(Feature.SMART_HIGH_SELL_US) && side != 1) {
                        types.add(OrderType.fromCode("3"));
                    }
                    if (fs.isSupportFeature(Feature.SMART_BREAK_SELL_US) && side != 1) {
                        types.add(OrderType.fromCode("8"));
                    }
                    if (fs.isSupportFeature(Feature.SMART_TAKE_PROFIT_US) && side != 1) {
                        types.add(OrderType.fromCode("1"));
                    }
                    if (fs.isSupportFeature(Feature.SMART_STOP_LOSS_US) && side != 1) {
                        types.add(OrderType.fromCode("2"));
                    }
                    if (fs.isSupportFeature(Feature.SMART_TRAILING_STOP_US) && side != 1) {
                        types.add(OrderType.fromCode("13"));
                    }
                }
            } else if ("usoption".equalsIgnoreCase(market)) {
                // The option market gets only limit and market rows, with no smart rows.
                if (fs.isSupportFeature(Feature.OPTION_ORDER_LIMIT)) {
                    types.add(OrderType.fromCode("LMT"));
                }
                if (fs.isSupportFeature(Feature.OPTION_ORDER_MARKET)) {
                    types.add(OrderType.fromCode("MKT"));
                }
            } else if (StockUtils.isHSMarket(market)) {
                // Mainland markets get one plain type, limit, plus the same smart set that HK and
                // US use, but checked against the CN feature switches.
                if (fs.isSupportFeature(Feature.ORDER_LIMIT_CN)) {
                    types.add(OrderType.fromCode("LMT"));
                }
                // 智能单
                if (fs.isSupportFeature(Feature.SMART_BREAK_BUY_CN) && side != 2) {
                    types.add(OrderType.fromCode("11"));
                }
                if (fs.isSupportFeature(Feature.SMART_LOW_BUY_CN) && side != 2) {
                    types.add(OrderType.fromCode("4"));
                }
                if (fs.isSupportFeature(Feature.SMART_HIGH_SELL_CN) && side != 1) {
                    types.add(OrderType.fromCode("3"));
                }
                if (fs.isSupportFeature(Feature.SMART_BREAK_SELL_CN) && side != 1) {
                    types.add(OrderType.fromCode("8"));
                }
                if (fs.isSupportFeature(Feature.SMART_TAKE_PROFIT_CN) && side != 1) {
                    types.add(OrderType.fromCode("1"));
                }
                if (fs.isSupportFeature(Feature.SMART_STOP_LOSS_CN) && side != 1) {
                    types.add(OrderType.fromCode("2"));
                }
                if (fs.isSupportFeature(Feature.SMART_TRAILING_STOP_CN) && side != 1) {
                    types.add(OrderType.fromCode("13"));
                }
            } else if (StockUtils.isCryptosMarket(market)) {
                // Crypto市场订单类型
                if ("cryptoosl".equalsIgnoreCase(market)) {
                    // OSL市场
                    if (fs.isSupportFeature(Feature.ORDER_LIMIT_CRYPTOS_OSL)) {
                        types.add(OrderType.fromCode("LMT"));
                    }
                    if (fs.isSupportFeature(Feature.ORDER_MARKET_CRYPTOS_OSL)) {
                        types.add(OrderType.fromCode("MKT"));
                    }
                    if (fs.isSupportFeature(Feature.ORDER_AMOUNT_CRYPTOS_OSL)) {
                        types.add(OrderType.fromCode("AMO"));
                    }
                }
                // This is a separate if rather than else-if, so "cryptohash" is tested even after
                // the OSL check. A crypto market that matches neither name adds nothing here.
                if ("cryptohash".equalsIgnoreCase(market)) {
                    // Hashkey市场
                    if (fs.isSupportFeature(Feature.ORDER_LIMIT_CRYPTOS_HASHKEY)) {
                        types.add(OrderType.fromCode("LMT"));
                    }
                    if (fs.isSupportFeature(Feature.ORDER_MARKET_CRYPTOS_HASHKEY)) {
                        types.add(OrderType.fromCode("MKT"));
                    }
                    if (fs.isSupportFeature(Feature.ORDER_AMOUNT_CRYPTOS_HASHKEY)) {
                        types.add(OrderType.fromCode("AMO"));
                    }
                }
            }
        }

        // 条件单
        if (!l2Buy && !shortAc) {
            // Each condition row has the plain code LMT plus a conditionCode. isConditionOrder and
            // isPlainOrder tell these rows apart from the real LMT row by that code.
            if (fs.isSupportConditionOrder(market, "30")) {
                types.add(OrderType.createConditionOrderDefault("30"));
            }
            if (fs.isSupportConditionOrder(market, "31")) {
                types.add(OrderType.createConditionOrderDefault("31"));
            }
            if (fs.isSupportConditionOrder(market, "32")) {
                types.add(OrderType.createConditionOrderDefault("32"));
            }
            if (fs.isSupportConditionOrder(market, "33") && side != 1) {
                types.add(OrderType.createConditionOrderDefault("33"));
            }
            if (fs.isSupportConditionOrder(market, "40")) {
                types.add(OrderType.createConditionOrderDefault("40"));
            }
            if (fs.isSupportConditionOrder(market, "41")) {
                types.add(OrderType.createConditionOrderDefault("41"));
            }
            if (fs.isSupportConditionOrder(market, "42")) {
                types.add(OrderType.createConditionOrderDefault("42"));
            }
            if (fs.isSupportConditionOrder(market, "43") && side != 1) {
                types.add(OrderType.createConditionOrderDefault("43"));
            }
        }
        // 排序
        Collections.sort(types, (o1, o2) -> compareOrderTypes(o1, o2));
        // The list is typed as raw List, so callers cast each element back to OrderType, as
        // getDefaultOrderType does.
        return types;

    }




    /**
     * Subtraction cannot overflow here because every rank lies between 0 and 19. The stable sort
     * in Collections.sort keeps equal-rank rows in the order they were added.
     */
    private static int compareOrderTypes(OrderType a, OrderType b) {
        return getOrderTypeRank(a.code, a.conditionCode) - getOrderTypeRank(b.code, b.conditionCode);
    }

    /**
     * Checks the plain code first and returns on the first match, and only then looks at cond,
     * then at the smart codes. For example, MKT gets 1, LMT gets 5 and code 13 gets 19, so a US
     * list of LMT, MKT and 13 sorts as MKT, LMT, 13. A code that is not listed falls to 0 and ties
     * with ELMT.
     */
    private static int getOrderTypeRank(String code, String cond) {
        if (Objects.equals(code, "ELMT")) return 0;
        if (Objects.equals(code, "MKT")) return 1;
        if (Objects.equals(code, "AM")) return 2;
        if (Objects.equals(code, "AL")) return 3;
        if (Objects.equals(code, "SP")) return 4;
        if (Objects.equals(code, "LMT")) return 5;
        if (Objects.equals(code, "ODD")) return 6;
        if (Objects.equals(code, "NIGHT_LMT")) return 7;
        if (Objects.equals(code, "AMO")) return 8;

        if (Objects.equals(cond, "30") || Objects.equals(cond, "40")) return 9;
        if (Objects.equals(cond, "31") || Objects.equals(cond, "41")) return 10;
        if (Objects.equals(cond, "32") || Objects.equals(cond, "42")) return 11;
        if (Objects.equals(cond, "33") || Objects.equals(cond, "43")) return 12;

        if (Objects.equals(code, "11")) return 13;
        if (Objects.equals(code, "4")) return 14;
        if (Objects.equals(code, "3")) return 15;
        if (Objects.equals(code, "8")) return 16;
        if (Objects.equals(code, "1")) return 17;
        if (Objects.equals(code, "2")) return 18;
        if (Objects.equals(code, "13")) return 19;
        return 0;
    }



    /**
     * Finds the default type with side 0, so no row is filtered by side. HK without L2 buy prefers
     * ELMT, and every other case prefers LMT. If the preferred code is not among the plain rows,
     * it takes the first plain row in sorted order. If there is no plain row, it falls back to a
     * new LMT.
     */
    public static OrderType getDefaultOrderType(String market, boolean l2Buy, boolean isCompetitive, boolean isNightTrade) {
        

        List availableTypes = getAvailableOrderTypes(market, 0, l2Buy, isCompetitive, isNightTrade);

        OrderType defaultType;
        if ("hk".equalsIgnoreCase(market) && l2Buy) {
            defaultType = OrderType.fromCode("LMT");
        } else if ("hk".equalsIgnoreCase(market) ) {
            defaultType = OrderType.fromCode("ELMT");
        } else if ("us".equalsIgnoreCase(market)) {
            defaultType = OrderType.fromCode("LMT");
        } else if ("usoption".equalsIgnoreCase(market)) {
            defaultType = OrderType.fromCode("LMT");
        } else if (StockUtils.isHSMarket(market)) {
            defaultType = OrderType.fromCode("LMT");
        } else if (StockUtils.isCryptosMarket(market)) {
            defaultType = OrderType.fromCode("LMT"); // Crypto default order type
        } else {
            defaultType = OrderType.fromCode("LMT");
        }
        
        // Check if default type exists in available types
        for (Object type : availableTypes) {
            // isPlainOrder is needed because condition rows also carry code LMT. Without it, a
            // list with only condition rows would wrongly confirm LMT as present. The object
            // returned is the freshly built defaultType, not the instance stored in the list.
            if (((OrderType) type).isPlainOrder() && Objects.equals(((OrderType)type).getCode(), defaultType.getCode())) {
                return defaultType;
            }
        }
        
        // If default type not found, return first available plain type (condition and smart rows are their own jobs)
        for (Object type : availableTypes) {
            // Example: "us" with ORDER_LIMIT_US off and ORDER_MARKET_US on has no LMT row, so the
            // loop returns MKT. Smart rows are skipped even when they sort after the plain rows.
            if (((OrderType) type).isPlainOrder()) return (OrderType) type;
        }
        
        // If no available types, return LMT as fallback
        return OrderType.fromCode("LMT");
    }

    @Override
    public void dismiss() {
        // Undoes the 0.6 alpha set in showAsDropDown. The content view's context must be an
        // Activity, or the cast throws.
        UIUtil.setBackgroundAlpha((Activity) getContentView().getContext(), 1.0f);
        super.dismiss();
    }

    @Override
    protected int getItemHeight(Context context) {
        // Used by the base class for row sizing. The fixed 40dp must suit the inflated row layout.
        return UIUtil.dip2px(40);
    }

    @Override
    protected int getItemWidth(Context context) {
        // This width also enters the centering offsets in showAsDropDown, together with twice the
        // bubble shadow size.
        return UIUtil.dip2px(100);
    }

    @Override
    protected int getRealHeight(Context context) {
        // Caps the height so long lists scroll inside the bubble. For example, twenty 40dp rows
        // would need 800dp but show at 320dp.
        int defaultHeight = super.getRealHeight(context);
        // 最大高度限制为320dp
        return Math.min(UIUtil.dip2px(320), defaultHeight);
    }

    @Override
    protected void initItemData(Context context) {
        // Starts with an empty list, so the popup shows no rows until mData is filled with
        // OrderType objects and the adapter is told.
        mData = new ArrayList<>();
    }

    @Override
    public void showAsDropDown(View anchor) {
        // An anchor that is not attached to a window has no valid screen position. Returning
        // before the alpha change also leaves the background undimmed.
        if (!anchor.isAttachedToWindow()) {
            return;
        }
        UIUtil.setBackgroundAlpha((Activity) getContentView().getContext(), 0.6f);
        int[] location = new int[2];
        anchor.getLocationOnScreen(location);
        // Free space below the anchor is the screen height minus the navigation bar, minus the
        // anchor's height and its top y. For example, 2000 - 100 - 100 - 1500 = 300 px, which is
        // less than a 600 px popup, so the else branch opens it above.
        if (UIUtil.getWindowScreenHeight(anchor.getContext()) - UIUtil.getNavigationBarHeight((Activity) anchor.getContext()) - anchor.getHeight() - location[1] > getRealHeight(anchor.getContext())) {
            mBubbleLayout.setArrowDirection(ArrowDirection.TOP_CENTER);
            // The x offset centers the bubble under the anchor. For example, an anchor 400 px
            // wide, items 300 px wide and a shadow of 10 give (400 - 320) / 2 = 40. The -5dp y
            // offset pulls the arrow up onto the anchor.
            super.showAsDropDown(anchor, (anchor.getWidth() - (getItemWidth(anchor.getContext()) + (mBubbleLayout.getShadowSize() * 2))) / 2, -UIUtil.dip2px(5));
        } else {
            mBubbleLayout.setArrowDirection(ArrowDirection.BOTTOM_CENTER);
            // Places the bubble's bottom edge 5dp below the anchor's top, so the downward arrow
            // overlaps the anchor. The x value is the same centering offset, added to the anchor's
            // screen x.
            super.showAtLocation(anchor, Gravity.NO_GRAVITY, location[0] + (anchor.getWidth() - (getItemWidth(anchor.getContext()) + (mBubbleLayout.getShadowSize() * 2))) / 2, (location[1] + UIUtil.dip2px(5)) - getRealHeight(anchor.getContext()));
        }
        
        // 根据当前锚点文本设置选中状态（兼容TextView / Button）
        if (anchor instanceof TextView) {
            // Matching is by exact label text, so rows with the same label would all be marked. If
            // the anchor text matches no row, every row is cleared.
            String anchorText = ((TextView) anchor).getText().toString();
            for (OrderType it : (List<OrderType>) (List) mData) {
                if (it.label.equals(anchorText)) {
                    it.setSelected(true);
                } else {
                    it.setSelected(false);
                }
            }
            // Needed because changing the selected flags alone does not rebind the rows already on
            // screen.
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Reads the outer popup's mData and mCallback directly, so it always shows the current list
     * without keeping its own copy.
     */
    class OrderTypeAdapter extends RecyclerView.Adapter {

        @Override
        public int getItemCount() {
            return mData.size();
        }

        /**
         * The click listener keeps the index from bind time. A list change without rebinding could
         * then report a stale row. With no callback set, a click neither reports nor closes the
         * popup.
         */
        public void bindItem(OrderTypeViewHolder holder, int index) {
            // The TextView's selected state lets the row layout's selectors style the current
            // type.
            holder.nameText.setSelected(((OrderType)mData.get(index)).isSelected());
            holder.nameText.setText(((OrderType)mData.get(index)).getLabel());
            
            holder.itemView.setOnClickListener(v -> {
                if (mCallback != null) {
                    mCallback.onItemSelected(index, (OrderType) mData.get(index));
                    dismiss();
                }
            });
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            bindItem((OrderTypeViewHolder) holder, position);
        }

        @NonNull
        @Override
        public OrderTypeViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // Inflates with attachToRoot set to false, as RecyclerView needs, since it adds the
            // view itself.
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_order_type_pop, parent, false);
            return new OrderTypeViewHolder(view);
        }

        class OrderTypeViewHolder extends RecyclerView.ViewHolder {
            TextView nameText;

            public OrderTypeViewHolder(View itemView) {
                super(itemView);
                nameText = itemView.findViewById(R.id.notice_name_tv);
            }
        }
    }

    /**
     * One selectable order type. code is the plain or smart code, conditionCode is set only for
     * condition rows, and label is the text shown and matched against the anchor. Serializable, so
     * it can be put in a Bundle or an Intent.
     */
    public static class OrderType implements Serializable {
        String code;
        String label;
        String conditionCode; 
        boolean selected;



 
        public OrderType(String code, String label) {
            this.code = code;
            this.label = label;
        }

        /**
         * Maps a code to its localized label. An unknown code gets the market-order label but
         * keeps its own code, so label and code then disagree. A null code throws, because a
         * String switch on null throws NullPointerException.
         */
        public static OrderType fromCode(String code) {
            String label;
            switch (code) {
                case "MKT":
                    label = ResourceUtils.getString(R.string.market_price_order);
                    break;
                case "LMT":
                    label = ResourceUtils.getString(R.string.limit_price_order);
                    break;
                case "ELMT":
                    label = ResourceUtils.getString(R.string.enhance_limit_price_order);
                    break;
                case "AM":
                    label = ResourceUtils.getString(R.string.compete_price_order);
                    break;
                case "AL":
                    label = ResourceUtils.getString(R.string.compete_limit_price_order);
                    break;
                case "ODD":
                    label = ResourceUtils.getString(R.string.broken_stock_order);
                    break;
                case "SP":
                    label = ResourceUtils.getString(R.string.special_limit_price_order);
                    break;
                case "11":
                    label = ResourceUtils.getString(R.string.break_buy);
                    break;
                case "4":
                    label = ResourceUtils.getString(R.string.low_price_buy);
                    break;
                case "3":
                    label = ResourceUtils.getString(R.string.height_price_sell);
                    break;
                case "8":
                    label = ResourceUtils.getString(R.string.break_price_sell);
                    break;
                case "1":
                    label = ResourceUtils.getString(R.string.target_profit_sell);
                    break;
                case "2":
                    label = ResourceUtils.getString(R.string.stop_loss_sell);
                    break;
                case "13":
                    label = ResourceUtils.getString(R.string.track_stop_loss);
                    break;
                case "NIGHT_LMT":
                    label = ResourceUtils.getString(R.string.night_limit_price_order);
                    break;
                case "AMO":
                    label = ResourceUtils.getString(R.string.order_by_money_amount);
                    break;
                default:
                    label = ResourceUtils.getString(R.string.market_price_order);
                    break;
            }
            return new OrderType(code, label);
        }

        /**
         * Condition rows always get code LMT and store the real type in conditionCode. With
         * needHead, the label becomes "label(condition-order label)". An unknown conditionCode
         * gets the label for 30 but keeps its own value, so isConditionOrder reports false for it.
         */
        public static OrderType createConditionOrder(String conditionCode, boolean needHead) {
            String label;
            switch (conditionCode) {
                case "30":
                    label = ResourceUtils.getString(R.string.condition_rises_to_trigger_price_ayers);
                    break;
                case "31":
                    label = ResourceUtils.getString(R.string.condition_falls_to_trigger_price_ayers);
                    break;
                case "32":
                    label = ResourceUtils.getString(R.string.condition_stop_loss_call_ayers);
                    break;
                case "33":
                    label = ResourceUtils.getString(R.string.condition_twoway_limit_order_ayers);
                    break;
                case "40":
                    label = ResourceUtils.getString(R.string.condition_rises_to_trigger_price_hs);
                    break;
                case "41":
                    label = ResourceUtils.getString(R.string.condition_falls_to_trigger_price_hs);
                    break;
                case "42":
                    label = ResourceUtils.getString(R.string.condition_stop_loss_call_hs);
                    break;
                case "43":
                    label = ResourceUtils.getString(R.string.condition_twoway_limit_order_hs);
                    break;
                default:
                    label = ResourceUtils.getString(R.string.condition_rises_to_trigger_price_ayers);
                    break;
            }
            if(needHead){
                label = String.format("%s(%s)",label, ResourceUtils.getString(R.string.condition_order));
            }
            OrderType orderType = new OrderType("LMT", label);
            orderType.setConditionCode(conditionCode);
            return orderType;
        }

        /**
         * Builds prefix + relate + price for the smart codes 11, 3, 4, 8 and 13. Codes 1 and 2
         * fall to the default and return "--".
         */
        public static String getPriceConditionLabel(String code, String relate, String price) {
            switch (code) {
                case "11":
                    return ResourceUtils.getString(R.string.price_breakout) + relate + price;
                case "3":
                    return ResourceUtils.getString(R.string.up_price) + relate + price;
                case "4":
                    return ResourceUtils.getString(R.string.down_price) + relate + price;
                case "8":
                    return ResourceUtils.getString(R.string.price_break_down) + relate + price;

                case "13":
                    return ResourceUtils.getString(R.string.fall_more_than) + relate + price;
                default:
                    return "--";
            }
        }

        /**
         * Codes 11 and 3 share one template, and codes 4 and 8 share another. Every template
         * receives price, rate and paper. Code 13 ignores rate and paper and appends price with a
         * percent sign. Any other code gives "--".
         */
        public static String getPriceConditionText(String code, String price,  String rate, String paper) {
            String text;
            switch (code) {
                case "11":
                    text = ResourceUtils.getFormattedString(R.string.dialog_price_break_among, price, rate, paper);
                    break;
                case "3":
                    text = ResourceUtils.getFormattedString(R.string.dialog_price_break_among, price, rate, paper);
                    break;
                case "4":
                    text = ResourceUtils.getFormattedString(R.string.break_price_sell_among,  price, rate, paper);
                    break;
                case "8":
                    text = ResourceUtils.getFormattedString(R.string.break_price_sell_among,  price, rate, paper);
                    break;

                case "1":
                    text = ResourceUtils.getFormattedString(R.string.price_up_percent_profit, price, rate, paper);
                    break;
                case "2":

                    text = ResourceUtils.getFormattedString(R.string.price_up_percent_loss, price, rate, paper);
                    break;
                case "13":
                    text = ResourceUtils.getString(R.string.fall_more_than)+price+"%";
                    break;
                default:
                    text = "--";
                    break;
            }
            return text;
        }


        /**
         * True for the two smart codes that getAvailableOrderTypes drops when side is 2.
         */
        public boolean isBuyType() {
            return "11".equals(code) || "4".equals(code);
        }

        /**
         * Rebuilds the label from code alone. For a condition row, whose code is LMT, this gives
         * the limit-order label rather than the stored condition label.
         */
        public String getDisplayLabel() {
            // 根据订单类型代码获取显示标签
            return fromCode(code).getLabel();
        }

        /**
         * A row is plain only when it is neither a known condition code nor one of the seven smart
         * codes. getDefaultOrderType relies on this to pick from plain rows only.
         */
        public boolean isPlainOrder() {
            return !isConditionOrder() && !isSmartOrder();
        }

        public static OrderType createConditionOrderDefault( String conditionCode) {
            return createConditionOrder(conditionCode, false);
        }

        /**
         * Condition rows also return true here, since their code is LMT.
         */
        public boolean isLimitOrder() {
            return "LMT".equals(code)|| "NIGHT_LMT".equals(code);
        }

        /**
         * Covers exactly the seven smart codes: the buy pair 11 and 4, plus the five codes in
         * isSmartStop.
         */
        public boolean isSmartOrder() {
            return isBuyType() || isSmartStop();
        }

        public boolean isMarketOrder() {
            return "MKT".equals(code);
        }

        /**
         * MKT counts as both a market order and a competitive order.
         */
        public boolean isCompetitiveOrder() {
            return "AM".equals(code) || "MKT".equals(code);
        }

        public boolean isOddLot() {
            return "ODD".equals(code);
        }

        /**
         * Tests only conditionCode, so it does not matter that condition rows carry the LMT code.
         */
        public boolean isConditionOrder() {
            return "30".equals(conditionCode)
                    || "31".equals(conditionCode)
                    || "32".equals(conditionCode)
                    || "33".equals(conditionCode)
                    || "40".equals(conditionCode)
                    || "41".equals(conditionCode)
                    || "42".equals(conditionCode)
                    || "43".equals(conditionCode);
        }

        public boolean isRiseCondition() {
            // Code 1 belongs to both this set and isFallCondition, so both can be true for the
            // same row.
            return Objects.equals( code ,"11")|| Objects.equals( code ,"3") ||  Objects.equals( code ,"1");
        }

        public boolean isFallCondition() {
            return Objects.equals( code ,"1")|| Objects.equals( code ,"2")||  Objects.equals( code ,"13");
        }

        public boolean isSmartStop() {
            return "8".equals(code)
                    || "3".equals(code)
                    || "1".equals(code)
                    || "2".equals(code)
                    || "13".equals(code);
        }

        /**
         * Matches the two condition codes that getAvailableOrderTypes leaves out when side is 1.
         */
        public boolean isTwowayLimit() {
            return Objects.equals( conditionCode ,"33")|| Objects.equals( conditionCode ,"43");
        }

        public boolean isSelected() {
            return selected;
        }

        public void setSelected(boolean selected) {
            this.selected = selected;
        }
        /**
         * Returns a relative page path whose key depends on the condition group. 30 to 33 use one
         * key, 40 to 43 use another, and every other row, smart ones included, uses the default.
         */
        public String getWebUrl() {
            String url = "/webapp/market/generator.html?key=Order&intel_source=1"; 
            if ("30".equals(conditionCode)
                    || "31".equals(conditionCode)
                    || "32".equals(conditionCode)
                    || "33".equals(conditionCode)) {
                url = "/webapp/market/generator.html?key=AyersConOrder";
            } else if ("40".equals(conditionCode)
                    || "41".equals(conditionCode)
                    || "42".equals(conditionCode)
                    || "43".equals(conditionCode)) {
                url = "/webapp/market/generator.html?key=HSConOrder";
            }
            return url;
        }

        public String getCode() {
            return code;
        }

        /**
         * Changes only the code. label and conditionCode stay as they were, so the displayed text
         * may no longer match the code.
         */
        public void setCode(String code) {
            this.code = code;
        }

        public String getLabel() {
            return label;
        }

        public String getConditionCode() {
            return conditionCode;
        }

        public void setConditionCode(String conditionCode) {
            this.conditionCode = conditionCode;
        }
    }
}
