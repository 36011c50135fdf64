/*
 * Holds typed references to the views of the options_calculator layout, so callers reach the
 * EditText inputs and the many TextViews by field instead of looking each one up by id. A binding
 * comes either from inflate, which inflates the layout and passes its root to bind, or from bind
 * called directly on a view that already holds this layout. bind looks up every required child in
 * a fixed order and builds the object only when all 29 are found; otherwise it throws, naming the
 * first id that was missing. All fields are final, so each binding stays tied to the one view tree
 * it was built from.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentalor.stock.R;

/**
 * Instances are created only through the private constructor, which bind alone calls, so any
 * binding a caller holds has passed the full set of non-null lookups.
 */
public final class OptionsCalculatorBinding implements ViewBinding {
   /**
    * Kept private and exposed through getRoot, which the ViewBinding interface requires; it is the
    * same view passed to bind, cast to ConstraintLayout.
    */
   private final ConstraintLayout rootView;
   /**
    * Each public field below refers to a descendant of rootView found by its R.id. It is non-null
    * for the life of the binding, so callers need no null checks. Three of them are EditText
    * (ivInputEt, priceInputEt and rateInputEt), one is a ConstraintLayout and the other 25 are
    * TextViews.
    */
   public final ConstraintLayout contentLayout;
   public final TextView dateTitle;
   public final TextView dateTv;
   public final TextView defaultDateTv;
   public final TextView defaultRateTv;
   public final TextView deltaTitle;
   public final TextView deltaTv;
   public final TextView expiredDateTv;
   public final TextView gammaTitle;
   public final TextView gammaTv;
   public final TextView greeksTitle;
   /**
    * The EditText fields are the only ones of that type here. A caller reading user input should
    * use these, since the similarly named TextView fields are a different widget class.
    */
   public final EditText ivInputEt;
   public final TextView ivTitle;
   public final TextView latestIvTv;
   public final TextView latestPriceTv;
   public final EditText priceInputEt;
   public final TextView priceTitle;
   public final TextView priceTv;
   public final EditText rateInputEt;
   public final TextView rateTitle;
   public final TextView rateTv;
   public final TextView rhoTitle;
   public final TextView rhoTv;
   public final TextView thetaTitle;
   public final TextView thetaTv;
   public final TextView titleTv;
   public final TextView underlyingPriceTitle;
   public final TextView vegaTitle;
   public final TextView vegaTv;

   private OptionsCalculatorBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout contentLayout, @NonNull TextView dateTitle, @NonNull TextView dateTv, @NonNull TextView defaultDateTv, @NonNull TextView defaultRateTv, @NonNull TextView deltaTitle, @NonNull TextView deltaTv, @NonNull TextView expiredDateTv, @NonNull TextView gammaTitle, @NonNull TextView gammaTv, @NonNull TextView greeksTitle, @NonNull EditText ivInputEt, @NonNull TextView ivTitle, @NonNull TextView latestIvTv, @NonNull TextView latestPriceTv, @NonNull EditText priceInputEt, @NonNull TextView priceTitle, @NonNull TextView priceTv, @NonNull EditText rateInputEt, @NonNull TextView rateTitle, @NonNull TextView rateTv, @NonNull TextView rhoTitle, @NonNull TextView rhoTv, @NonNull TextView thetaTitle, @NonNull TextView thetaTv, @NonNull TextView titleTv, @NonNull TextView underlyingPriceTitle, @NonNull TextView vegaTitle, @NonNull TextView vegaTv) {
      this.rootView = rootView;
      this.contentLayout = contentLayout;
      this.dateTitle = dateTitle;
      this.dateTv = dateTv;
      this.defaultDateTv = defaultDateTv;
      this.defaultRateTv = defaultRateTv;
      this.deltaTitle = deltaTitle;
      this.deltaTv = deltaTv;
      this.expiredDateTv = expiredDateTv;
      this.gammaTitle = gammaTitle;
      this.gammaTv = gammaTv;
      this.greeksTitle = greeksTitle;
      this.ivInputEt = ivInputEt;
      this.ivTitle = ivTitle;
      this.latestIvTv = latestIvTv;
      this.latestPriceTv = latestPriceTv;
      this.priceInputEt = priceInputEt;
      this.priceTitle = priceTitle;
      this.priceTv = priceTv;
      this.rateInputEt = rateInputEt;
      this.rateTitle = rateTitle;
      this.rateTv = rateTv;
      this.rhoTitle = rhoTitle;
      this.rhoTv = rhoTv;
      this.thetaTitle = thetaTitle;
      this.thetaTv = thetaTv;
      this.titleTv = titleTv;
      this.underlyingPriceTitle = underlyingPriceTitle;
      this.vegaTitle = vegaTitle;
      this.vegaTv = vegaTv;
   }

   /**
    * Returns the layout root rather than contentLayout. Callers that set an Activity's content
    * view or return a Fragment's view should use this value so that the whole tree is attached.
    */
   @Override
   @NonNull
   public ConstraintLayout getRoot() {
      return this.rootView;
   }

   /**
    * Resolves each required view under rootView in a fixed order and constructs the binding only
    * when every lookup succeeds. The nesting means the first null lookup falls straight through to
    * the throw at the end, skipping all later lookups. If several views are missing, only the
    * first one in this order is reported.
    */
   @NonNull
   public static OptionsCalculatorBinding bind(@NonNull View rootView) {
      // The local id is reassigned before every lookup, so when a lookup returns null the variable
      // still holds that id. For example, if default_date_tv is absent but content_layout,
      // date_title and date_tv exist, id equals R.id.default_date_tv when control reaches the
      // throw.
      int id = R.id.content_layout;
      // Each lookup casts its result to the field's type. A view that exists with the right id but
      // a different class fails here with ClassCastException rather than the NullPointerException
      // below.
      ConstraintLayout contentLayout = (ConstraintLayout)ViewBindings.findChildViewById(rootView, id);
      // A null here means the id was not found under rootView, so the lookups below are skipped
      // and the method falls through to the throw.
      if (contentLayout != null) {
         id = R.id.date_title;
         TextView dateTitle = (TextView)ViewBindings.findChildViewById(rootView, id);
         if (dateTitle != null) {
            id = R.id.date_tv;
            TextView dateTv = (TextView)ViewBindings.findChildViewById(rootView, id);
            if (dateTv != null) {
               id = R.id.default_date_tv;
               TextView defaultDateTv = (TextView)ViewBindings.findChildViewById(rootView, id);
               if (defaultDateTv != null) {
                  id = R.id.default_rate_tv;
                  TextView defaultRateTv = (TextView)ViewBindings.findChildViewById(rootView, id);
                  if (defaultRateTv != null) {
                     id = R.id.delta_title;
                     TextView deltaTitle = (TextView)ViewBindings.findChildViewById(rootView, id);
                     if (deltaTitle != null) {
                        id = R.id.delta_tv;
                        TextView deltaTv = (TextView)ViewBindings.findChildViewById(rootView, id);
                        if (deltaTv != null) {
                           id = R.id.expired_date_tv;
                           TextView expiredDateTv = (TextView)ViewBindings.findChildViewById(rootView, id);
                           if (expiredDateTv != null) {
                              id = R.id.gamma_title;
                              TextView gammaTitle = (TextView)ViewBindings.findChildViewById(rootView, id);
                              if (gammaTitle != null) {
                                 id = R.id.gamma_tv;
                                 TextView gammaTv = (TextView)ViewBindings.findChildViewById(rootView, id);
                                 if (gammaTv != null) {
                                    id = R.id.greeks_title;
                                    TextView greeksTitle = (TextView)ViewBindings.findChildViewById(rootView, id);
                                    if (greeksTitle != null) {
                                       id = R.id.iv_input_et;
                                       EditText ivInputEt = (EditText)ViewBindings.findChildViewById(rootView, id);
                                       if (ivInputEt != null) {
                                          id = R.id.iv_title;
                                          TextView ivTitle = (TextView)ViewBindings.findChildViewById(rootView, id);
                                          if (ivTitle != null) {
                                             id = R.id.latest_iv_tv;
                                             TextView latestIvTv = (TextView)ViewBindings.findChildViewById(rootView, id);
                                             if (latestIvTv != null) {
                                                id = R.id.latest_price_tv;
                                                TextView latestPriceTv = (TextView)ViewBindings.findChildViewById(rootView, id);
                                                if (latestPriceTv != null) {
                                                   id = R.id.price_input_et;
                                                   EditText priceInputEt = (EditText)ViewBindings.findChildViewById(rootView, id);
                                                   if (priceInputEt != null) {
                                                      id = R.id.price_title;
                                                      TextView priceTitle = (TextView)ViewBindings.findChildViewById(rootView, id);
                                                      if (priceTitle != null) {
                                                         id = R.id.price_tv;
                                                         TextView priceTv = (TextView)ViewBindings.findChildViewById(rootView, id);
                                                         if (priceTv != null) {
                                                            id = R.id.rate_input_et;
                                                            EditText rateInputEt = (EditText)ViewBindings.findChildViewById(rootView, id);
                                                            if (rateInputEt != null) {
                                                               id = R.id.rate_title;
                                                               TextView rateTitle = (TextView)ViewBindings.findChildViewById(rootView, id);
                                                               if (rateTitle != null) {
                                                                  id = R.id.rate_tv;
                                                                  TextView rateTv = (TextView)ViewBindings.findChildViewById(rootView, id);
                                                                  if (rateTv != null) {
                                                                     id = R.id.rho_title;
                                                                     TextView rhoTitle = (TextView)ViewBindings.findChildViewById(rootView, id);
                                                                     if (rhoTitle != null) {
                                                                        id = R.id.rho_tv;
                                                                        TextView rhoTv = (TextView)ViewBindings.findChildViewById(rootView, id);
                                                                        if (rhoTv != null) {
                                                                           id = R.id.theta_title;
                                                                           TextView thetaTitle = (TextView)ViewBindings.findChildViewById(rootView, id);
                                                                           if (thetaTitle != null) {
                                                                              id = R.id.theta_tv;
                                                                              TextView thetaTv = (TextView)ViewBindings.findChildViewById(rootView, id);
                                                                              if (thetaTv != null) {
                                                                                 id = R.id.title_tv;
                                                                                 TextView titleTv = (TextView)ViewBindings.findChildViewById(rootView, id);
                                                                                 if (titleTv != null) {
                                                                                    id = R.id.underlying_price_title;
                                                                                    TextView underlyingPriceTitle = (TextView)ViewBindings.findChildViewById(rootView, id);
                                                                                    if (underlyingPriceTitle != null) {
                                                                                       id = R.id.vega_title;
                                                                                       TextView vegaTitle = (TextView)ViewBindings.findChildViewById(rootView, id);
                                                                                       if (vegaTitle != null) {
                                                                                          id = R.id.vega_tv;
                                                                                          TextView vegaTv = (TextView)ViewBindings.findChildViewById(rootView, id);
                                                                                          if (vegaTv != null) {
                                                                                             // Only reached after all 29 lookups returned
                                                                                             // non-null. The cast of rootView to ConstraintLayout
                                                                                             // requires the layout's top-level element to be a
                                                                                             // ConstraintLayout; any other root type throws
                                                                                             // ClassCastException here even though every child
                                                                                             // was found.
                                                                                             return new OptionsCalculatorBinding((ConstraintLayout)rootView, contentLayout, dateTitle, dateTv, defaultDateTv, defaultRateTv, deltaTitle, deltaTv, expiredDateTv, gammaTitle, gammaTv, greeksTitle, ivInputEt, ivTitle, latestIvTv, latestPriceTv, priceInputEt, priceTitle, priceTv, rateInputEt, rateTitle, rateTv, rhoTitle, rhoTv, thetaTitle, thetaTv, titleTv, underlyingPriceTitle, vegaTitle, vegaTv);
                                                                                          }
                                                                                       }
                                                                                    }
                                                                                 }
                                                                              }
                                                                           }
                                                                        }
                                                                     }
                                                                  }
                                                               }
                                                            }
                                                         }
                                                      }
                                                   }
                                                }
                                             }
                                          }
                                       }
                                    }
                                 }
                              }
                           }
                        }
                     }
                  }
               }
            }
         }
      }

      // Turns the numeric id held from the failed lookup into its full "package:type/name" form.
      // This runs only when some required view was missing, because every successful path has
      // already returned.
      String missingId = rootView.getResources().getResourceName(id);
      // The message carries the full resource name of the missing id, for example
      // "com.fentalor.stock:id/rho_tv". This makes a layout and binding mismatch traceable from
      // a crash log.
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }

   /**
    * Convenience form that inflates with no parent and no attaching. Without a parent, the
    * inflater has no parent from which to build the root's layout parameters.
    */
   @NonNull
   public static OptionsCalculatorBinding inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, null, false);
   }

   /**
    * Inflates the options_calculator layout and binds it in one step. When attachToParent is true,
    * parent is dereferenced to add the root, so callers passing true must supply a non-null
    * parent.
    */
   @NonNull
   public static OptionsCalculatorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
      // Passes parent so that the root gets layout parameters suited to that parent, but always
      // passes false for attaching. With true, LayoutInflater would return the parent instead of
      // the inflated root, and bind would then search and cast the wrong view.
      View root = inflater.inflate(R.layout.options_calculator, parent, false);
      // Attaching is done here by hand instead of through the inflater, so root stays the inflated
      // layout root while still ending up as a child of parent when requested.
      if (attachToParent) {
         parent.addView(root);
      }

      // Any layout that lacks one of the required ids makes this call throw. In that case the root
      // may already have been added to parent before the exception.
      return bind(root);
   }
}
