package app.quote2;

import java.io.IOException;
import kdz.yve_2;
import marketdata.Exchange;
import marketdata.Market;
import ssg.gvk_2;
import ssg.kfy_2;
import ssg.lhk_2;
import ssg.lom_2;

public final class FullID extends kfy_2 {
    public static final gvk_2 ADAPTER = new FullIDAdapter();
    public static final Exchange DEFAULT_EXCHANGE = Exchange.EXCHANGE_NONE;
    public static final Market DEFAULT_MARKET = Market.none;
    public final Exchange exchange;
    public final Market market;
    public final String code;

    public FullID(Exchange exchange, Market market, String code, yve_2 unknownFields) {
        super(ADAPTER, unknownFields);
        this.exchange = exchange;
        this.market = market;
        this.code = code;
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof FullID)) {
            return false;
        }
        FullID o = (FullID) other;
        boolean z = true;
        // All three fields and the unknown fields must match; null fields compare equal only to
        // null.
        if (!aje().equals(o.aje()) || !ty.aje_2.aje(this.exchange, o.exchange) || !ty.aje_2.aje(this.market, o.market) || !ty.aje_2.aje(this.code, o.code)) {
            z = false;
        }
        return z;
    }

    @Override
    public int hashCode() {
        // The hash is cached on first use; a computed value of 0 is not remembered and is
        // recomputed each time.
        int result = this.mgj;
        if (result != 0) {
            return result;
        }
        // Folds unknown fields, exchange, market and code with multiplier 37; null fields
        // contribute 0, matching the null-tolerant equals.
        int result2 = (((((aje().hashCode() * 37) + (this.exchange != null ? this.exchange.hashCode() : 0)) * 37) + (this.market != null ? this.market.hashCode() : 0)) * 37) + (this.code != null ? this.code.hashCode() : 0);
        this.mgj = result2;
        return result2;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        if (this.exchange != null) {
            builder.append(", exchange=");
            builder.append(this.exchange);
        }
        if (this.market != null) {
            builder.append(", market=");
            builder.append(this.market);
        }
        if (this.code != null) {
            builder.append(", code=");
            builder.append(this.code);
        }
        // Present fields each start with ", "; the first two characters are replaced by the
        // prefix, or the prefix is inserted when nothing was appended.
        return builder.replace(0, 2, "FullID{").append('}').toString();
    }

    private static final class FullIDAdapter extends gvk_2 {
        public FullIDAdapter() {
            super(ssg.aje_2.LENGTH_DELIMITED, FullID.class);
        }

        public int encodedSize(FullID value) {
            // Field numbers 1 exchange, 2 market, 3 code must agree with encode and with the
            // decode switch below.
            return Exchange.RESOLVER.lom(1, value.exchange) + Market.RESOLVER.lom(2, value.market) + gvk_2.bhv.lom(3, value.code) + value.aje().nsw();
        }

        public void encode(lom_2 writer, FullID value) {
            Exchange.RESOLVER.yve(writer, 1, value.exchange);
            Market.RESOLVER.yve(writer, 2, value.market);
            gvk_2.bhv.yve(writer, 3, value.code);
            // Unknown fields go last so data from newer senders survives re-encoding.
            writer.smu(value.aje());
        }

        @Override
        public FullID aio(lhk_2 reader) throws IOException {
            FullIDBuilder builder = new FullIDBuilder();
            long start = reader.kfy();
            while (true) {
                int tag = reader.yve();
                if (tag != -1) {
                    if (tag != 1) {
                        if (tag != 2) {
                            // Tags other than 1, 2 and 3 are skipped and end up in the
                            // unknown-field span.
                            if (tag != 3) {
                                reader.ghb(tag);
                            } else {
                                builder.setCode((String) gvk_2.bhv.aio(reader));
                            }
                        } else {
                            try {
                                builder.setMarket((Market) Market.RESOLVER.aio(reader));
                            } catch (gvk_2.aje_2 e) {
                                // An unrecognised enum value is kept as an unknown varint field.
                                builder.smu(tag, ssg.aje_2.VARINT, (long) e.vgu);
                            }
                        }
                    } else {
                        try {
                            builder.setExchange((Exchange) Exchange.RESOLVER.aio(reader));
                        } catch (gvk_2.aje_2 e2) {
                            // As with market, an unknown exchange number is preserved as a varint
                            // under tag 1 and exchange stays null.
                            builder.smu(tag, ssg.aje_2.VARINT, (long) e2.vgu);
                        }
                    }
                } else {
                    // Captures everything from start to here as unknown fields, after the known
                    // ones have been taken.
                    builder.aje(reader.vni(start));
                    return builder.build();
                }
            }
        }

        @Override
        public int lhk(Object obj) {
            return encodedSize((FullID) obj);
        }

        @Override
        public void vni(lom_2 writer, Object obj) {
            encode(writer, (FullID) obj);
        }
    }

    public static final class FullIDBuilder extends kfy_2.smu_2 {
        public String code;
        public Exchange exchange;
        public Market market;

        public FullIDBuilder setExchange(Exchange exchange) {
            this.exchange = exchange;
            return this;
        }

        public FullIDBuilder setMarket(Market market) {
            this.market = market;
            return this;
        }

        public FullIDBuilder setCode(String code) {
            this.code = code;
            return this;
        }

        public FullID build() {
            // Unset fields remain null; DEFAULT_EXCHANGE and DEFAULT_MARKET are not applied here.
            return new FullID(this.exchange, this.market, this.code, super.aio());
        }
    }
}
