// Stand-in for the quote server (plain TCP, a server that can't be had). It speaks the framing and
// head that com.yx.quote's packet classes write and parse: every packet goes behind a 4-byte length
// that counts itself; the handshake (0xff) has its own head, every other packet the 14-byte head
// (command, subcommand, client seq, flag, TLV length, result) and a Wire body of app/push. It
// answers handshake, heartbeat (254 -> 253), auth (5, AcAuthReq/AcAuthRsp), subscribe (1, Sub/SubRsp)
// and unsubscribe (2, UnSubPush/UnSubRsp), and pushes (3, QuotePush) the realtime quote of each
// subscribed "q.rt" topic (with the broker queue and order book in a full quote), the broker queue of each "q.bq"
// topic, the order book of each "q.ob" topic, the day's latest time-sharing minute of each "q.ts" topic (as the backend's time-sharing
// answer ends) and the newest K-line bar of each "q.kl" topic's period (QuoteHistory's): once on
// subscribing, then after every trade step of the instrument table.
// It sends the in-app messages (4, JSON text) of the data file's "information.messages" on the
// backend's events, to the links of the device (the handshake's device id) a user logged in on: its
// top notices once the user logs in there (and to each link the device connects while logged in), a
// kick to the user's older device when the user logs in on another, an asset change after the
// backend changed the user's cash or positions; and one of them over every link when a run asks
// (sendMessage).
package standin.quote;

import app.push.AcAuthReq;
import app.push.AcAuthRsp;
import app.push.Currency;
import app.push.KLPush;
import app.push.PushType;
import app.push.QuotePush;
import app.push.QuotePush2;
import app.push.RTPush;
import app.push.Sub;
import app.push.SubRsp;
import app.push.TSPush;
import app.push.UnSubPush;
import app.push.UnSubRsp;
import app.quote.BrokerData;
import app.quote.BrokerDetail;
import app.quote.Direction;
import app.quote.IndexQuoteData;
import app.quote.KLineData2;
import app.quote.KlineType;
import app.quote.OptionQuoteData;
import app.quote.Position;
import app.quote.PositionData;
import app.quote.Quote;
import app.quote.QuoteData2;
import app.quote.QuoteType;
import app.quote.SecurityType;
import app.quote.StockQuoteData;
import app.quote.TSData;
import app.quote.UnderlyingQuote;
import app.quote.WarrantQuote;
import app.quote2.FullID;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CopyOnWriteArraySet;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import marketdata.Market;
import okio.ByteString;
import standin.StandInData;

public class QuoteServer {

    private static final short CMD_SUBSCRIBE = 1;
    private static final short CMD_UNSUBSCRIBE = 2;
    private static final short CMD_PUSH = 3;
    private static final short CMD_MESSAGE = 4;
    private static final short CMD_AUTH = 5;
    private static final short CMD_PONG = 253;
    private static final short CMD_PING = 254;
    private static final short CMD_HANDSHAKE = 0xff;
    /** Result code of an unknown command (TcpSocketDef.RESPONSE_RESULT_DSTCMDERR). */
    private static final short RESULT_COMMAND_ERROR = 5;
    private static final int SERVER_VERSION = 1;

    private final StandInData mData;
    private final ServerSocket mServer;
    private final List<Connection> mConnections = new CopyOnWriteArrayList<>();
    private final ScheduledExecutorService mTrades = Executors.newSingleThreadScheduledExecutor();
    /** The user logged in on each device, by its device id. */
    private final Map<String, StandInData.Account> mUsers = new ConcurrentHashMap<>();

    /** Port 0 takes a free port; every tradeIntervalMs each subscribed instrument trades one step. */
    public QuoteServer(StandInData data, int port, long tradeIntervalMs) throws IOException {
        mData = data;
        data.loggedIn = this::loggedIn;
        data.assetChanged = this::assetChanged;
        mServer = new ServerSocket(port, 50, InetAddress.getLoopbackAddress());
        Thread acceptor = new Thread(this::acceptLoop, "standin-quote-accept");
        acceptor.setDaemon(true);
        acceptor.start();
        mTrades.scheduleAtFixedRate(this::trade, tradeIntervalMs, tradeIntervalMs, TimeUnit.MILLISECONDS);
    }

    /** The underlying of a warrant or CBBC of the data file's market warrants, else null. */
    private StandInData.Instrument warrantUnderlying(StandInData.Instrument instrument) {
        for (JsonElement element : mData.market.has("warrants") ? mData.market.getAsJsonArray("warrants") : new JsonArray()) {
            if ("hk".equals(instrument.market) && instrument.symbol.equals(element.getAsJsonObject().get("code").getAsString())) {
                return mData.find("hk", element.getAsJsonObject().get("underlying").getAsString());
            }
        }
        return null;
    }

    /** "host:port", the form of a TCP node (masterAddr, tcp_connect_ips). */
    public String address() {
        return mServer.getInetAddress().getHostAddress() + ":" + mServer.getLocalPort();
    }

    public void stop() {
        mTrades.shutdownNow();
        try {
            mServer.close();
        } catch (IOException ignored) {
        }
        for (Connection connection : mConnections) {
            connection.close();
        }
    }

    private void acceptLoop() {
        while (!mServer.isClosed()) {
            try {
                Connection connection = new Connection(mServer.accept());
                mConnections.add(connection);
                connection.start();
            } catch (IOException e) {
                return;
            }
        }
    }

    /** One trade step of every subscribed instrument, each pushed to the links that subscribed it. */
    public void trade() {
        Set<StandInData.Instrument> traded = new LinkedHashSet<>();
        for (Connection connection : mConnections) {
            for (String topic : connection.mTopics) {
                StandInData.Instrument instrument = realtimeInstrument(topic);
                if (instrument != null && traded.add(instrument)) {
                    instrument.trade();
                }
            }
        }
        for (Connection connection : mConnections) {
            for (String topic : connection.mTopics) {
                if (traded.contains(realtimeInstrument(topic))) {
                    connection.push(topic);
                }
            }
        }
    }

    /**
     * The instrument of a realtime, broker-queue, time-sharing or K-line topic
     * "q.rt|bq|ob.v3.<market>.<code>[.<scene>]", "q.ts.v2.<market>.<code>", "q.kl.v2.<market>.<code>.<period>.<direction>", else null.
     */
    private StandInData.Instrument realtimeInstrument(String topic) {
        String[] parts = topic.split("\\.");
        if (parts.length >= 5 && parts[0].equals("q") && List.of("rt", "bq", "ob", "ts", "kl").contains(parts[1])) {
            return mData.find(parts[3], parts[4]);
        }
        return null;
    }

    /** A topic names a security when its fourth and fifth parts are a market and a code. */
    private boolean knownSecurity(String topic) {
        String[] parts = topic.split("\\.");
        return parts.length >= 5 && mData.find(parts[3], parts[4]) != null;
    }

    /** Sends the data file's in-app message of the type over every link; returns the number of links reached (those past the handshake). */
    public int sendMessage(int msgType) {
        return send(connection -> connection.mDeviceId != null, message(msgType));
    }

    /**
     * A user logged in on a device (null: logged out there): the user's older device gets the kick,
     * the device's links the top notices (types 12 and 19).
     */
    private void loggedIn(String deviceId, StandInData.Account account) {
        if (deviceId == null) {
            return;
        }
        if (account == null) {
            mUsers.remove(deviceId);
            return;
        }
        for (Map.Entry<String, StandInData.Account> user : mUsers.entrySet()) {
            if (user.getValue() == account && !user.getKey().equals(deviceId) && mUsers.remove(user.getKey()) != null) {
                send(connection -> user.getKey().equals(connection.mDeviceId), message(15));
            }
        }
        mUsers.put(deviceId, account);
        sendNotices(connection -> deviceId.equals(connection.mDeviceId));
    }

    /** The data file's top notices (types 12 and 19) over the links chosen. */
    private void sendNotices(java.util.function.Predicate<Connection> links) {
        for (JsonElement element : mData.information.getAsJsonArray("messages")) {
            int msgType = element.getAsJsonObject().get("msgType").getAsInt();
            if (msgType == 12 || msgType == 19) {
                send(links, element.getAsJsonObject());
            }
        }
    }

    /** The backend changed the account's cash or positions: an asset change to the links of the devices its user is logged in on. */
    private void assetChanged(StandInData.Account account) {
        send(connection -> connection.mDeviceId != null
                && java.util.Optional.ofNullable(mUsers.get(connection.mDeviceId)).filter(user -> user.uuid == account.uuid).isPresent(), message(17));
    }

    /** The data file's in-app message of the type. */
    private JsonObject message(int msgType) {
        JsonObject entry = null;
        for (JsonElement element : mData.information.getAsJsonArray("messages")) {
            if (element.getAsJsonObject().get("msgType").getAsInt() == msgType) {
                entry = element.getAsJsonObject();
            }
        }
        if (entry == null) {
            throw new IllegalArgumentException("no message of type " + msgType + " in the data file");
        }
        return entry;
    }

    /**
     * Sends a data file's in-app message over the links chosen, as the app's message channel
     * carries it: a kick (15) names the link's own device as the session, an asset change (17)
     * carries the sub-account and the changed kinds, a top notice (12, 19) nests its title and
     * text and keeps the page it opens in its strategy. Returns the number of links reached.
     */
    private int send(java.util.function.Predicate<Connection> links, JsonObject entry) {
        int msgType = entry.get("msgType").getAsInt();
        int sent = 0;
        for (Connection connection : mConnections) {
            if (!links.test(connection)) {
                continue;
            }
            JsonObject content = new JsonObject();
            JsonObject message = new JsonObject();
            message.addProperty("msgType", msgType);
            message.addProperty("msgId", msgType + "-" + System.nanoTime());
            if (msgType == 15) {
                content.addProperty("sessionId", connection.mDeviceId);
                content.add("message", entry.get("message"));
            } else if (msgType == 17) {
                content.add("subAccount", entry.get("subAccount"));
                content.add("apiType", entry.get("apiType"));
            } else {
                content.add("title", entry.get("title"));
                content.add("content", entry.get("content"));
                content.addProperty("pushType", 1);
                JsonObject ploy = new JsonObject();
                ploy.addProperty("isJumpPage", 1);
                ploy.add("jumpPageUrl", entry.get("jumpPageUrl"));
                message.addProperty("pushPloy", ploy.toString());
            }
            message.addProperty("content", content.toString());
            try {
                connection.reply(CMD_MESSAGE, (short) 0, 0, (short) 0, message.toString().getBytes(StandardCharsets.UTF_8));
                sent++;
            } catch (IOException e) {
                connection.close();
            }
        }
        return sent;
    }

    /**
     * The broker queue: the data file's brokers of the market at each of the first two prices of both
     * sides (the second after its "-1s"/"+1s" spread mark; the app puts the first mark), their order
     * turning by one with every trade step.
     */
    public static BrokerData brokerQueue(StandInData data, StandInData.Instrument instrument) {
        List<JsonObject> brokers = data.brokers.getOrDefault(instrument.market, List.of());
        List<BrokerDetail> bid = new ArrayList<>();
        List<BrokerDetail> ask = new ArrayList<>();
        int steps = instrument.trades().size();
        for (int level = 0; level < 2; level++) {
            if (level > 0) {
                bid.add(new BrokerDetail("-" + level + "s", "", ByteString.EMPTY));
                ask.add(new BrokerDetail("+" + level + "s", "", ByteString.EMPTY));
            }
            for (int i = 0; i < brokers.size(); i++) {
                JsonObject broker = brokers.get((i + steps + level) % brokers.size());
                bid.add(new BrokerDetail(broker.get("code").getAsString(), broker.get("name").getAsString(), ByteString.EMPTY));
                broker = brokers.get((brokers.size() - 1 - i + steps + level) % brokers.size());
                ask.add(new BrokerDetail(broker.get("code").getAsString(), broker.get("name").getAsString(), ByteString.EMPTY));
            }
        }
        return new BrokerData(bid, ask, System.currentTimeMillis(), ByteString.EMPTY);
    }

    /**
     * The order book: ten prices a tick apart on each side of the latest price (the best bid at it,
     * the best ask a tick above), each holding one lot of every broker the broker queue shows there
     * (the first two prices) or one lot of one order.
     */
    public static Position orderBook(StandInData data, StandInData.Instrument instrument) {
        long orders = Math.max(1, data.brokers.getOrDefault(instrument.market, List.of()).size());
        List<PositionData> levels = new ArrayList<>();
        long total = 0;
        for (int level = 0; level < 10; level++) {
            long count = level < 2 ? orders : 1;
            total += count * instrument.lotSize;
            levels.add(new PositionData(instrument.latestPrice - level * instrument.tick, count * instrument.lotSize, count,
                    instrument.latestPrice + (level + 1) * instrument.tick, count * instrument.lotSize, count, null, null, ByteString.EMPTY));
        }
        return new Position(System.currentTimeMillis(), 0L, 0, total, total, levels, ByteString.EMPTY);
    }

    /**
     * An index's rising, unchanged and falling counts: the data file's common stocks of its market
     * by their change from the previous close (above, at, below zero); a plate's of its
     * constituents; null for anything else.
     */
    public static int[] breadth(StandInData data, StandInData.Instrument index) {
        int[] counts = new int[3];
        if (index.members() != null) {
            // a plate's: its constituents'
            for (StandInData.Instrument member : index.members()) {
                long change = member.netChange();
                counts[change > 0 ? 0 : change == 0 ? 1 : 2]++;
            }
            return counts;
        }
        if (index.type1 != 6) {
            return null;
        }
        for (StandInData.Instrument stock : data.instruments) {
            if (stock.market.equals(index.market) && stock.type1 == 1 && stock.type3 / 100 == 101) {
                long change = stock.netChange();
                counts[change > 0 ? 0 : change == 0 ? 1 : 2]++;
            }
        }
        return counts;
    }

    /** The K-line periods of the topics ("m1" .. "y"), at their app.quote.KlineType numbers (index + 1). */
    private static final List<String> PERIODS = List.of("m1", "m5", "m10", "m15", "m30", "m60", "d", "w", "mn1", "mn3", "mn6", "y");

    /** A time-sharing topic's latest minute, or a K-line topic's newest bar of its period, as a push item. */
    private QuotePush2 chartPush(String topic, StandInData.Instrument instrument) {
        String[] parts = topic.split("\\.");
        FullID id = new FullID.FullIDBuilder().setMarket(Market.valueOf(instrument.market)).setCode(instrument.symbol).build();
        if (parts[1].equals("ts")) {
            JsonObject minute = standin.backend.TimeSharingRoutes.lastMinute(mData, instrument);
            TSData data = new TSData(minute.get("latestTime").getAsLong(), minute.get("preClose").getAsLong(), minute.get("price").getAsLong(),
                    minute.get("avg").getAsLong(), minute.get("volume").getAsLong(), minute.get("amount").getAsLong(),
                    minute.get("netchng").getAsLong(), minute.get("pctchng").getAsInt(), 0L, ByteString.EMPTY);
            TSPush push = new TSPush.Builder().id(id).priceBase(instrument.priceBase).data(data).sendTime(System.currentTimeMillis()).build();
            return new QuotePush2.QuotePushBuilder().type(PushType.TS).timestamp(push).build();
        }
        int type = PERIODS.indexOf(parts[5]) + 1;
        QuoteHistory.Bar bar = QuoteHistory.kLines(instrument, type, 0, 1).get(0);
        // the bar's minute (yyyyMMddHHmm), as the app's K-line answer reads its times
        KLineData2 data = new KLineData2.Builder().setLatestTime(bar.time / 100000).setPreClose(bar.preClose).setOpen(bar.open).setClose(bar.close)
                .setHigh(bar.high).setLow(bar.low).setVolume(bar.volume).setAmount(bar.amount).setNetchng(bar.close - bar.preClose)
                .setPctchng((int) ((bar.close - bar.preClose) * 10000 / bar.preClose))
                .setImpliedVolatility(instrument instanceof standin.OptionContract ? ((standin.OptionContract) instrument).volatility(bar, type) : null).build();
        KLPush push = new KLPush.Builder().id(id).type(KlineType.fromValue(type)).direction(parts[6].equals("fw") ? Direction.KD_FORWARD
                : parts[6].equals("bw") ? Direction.KD_BACKWARD : Direction.KD_NONE).priceBase(instrument.priceBase).data(data)
                .sendTime(System.currentTimeMillis()).build();
        return new QuotePush2.QuotePushBuilder().type(PushType.KL).kind(push).build();
    }

    private static Currency ok() {
        return new Currency(0, "", ByteString.EMPTY);
    }

    private class Connection extends Thread {
        private final Socket mSocket;
        private final DataOutputStream mOut;
        final Set<String> mTopics = new CopyOnWriteArraySet<>();
        volatile String mDeviceId;

        Connection(Socket socket) throws IOException {
            super("standin-quote-connection");
            setDaemon(true);
            mSocket = socket;
            mOut = new DataOutputStream(socket.getOutputStream());
        }

        @Override
        public void run() {
            try {
                DataInputStream in = new DataInputStream(mSocket.getInputStream());
                while (true) {
                    int length = in.readInt();
                    byte[] packet = new byte[length - 4];
                    in.readFully(packet);
                    handle(ByteBuffer.wrap(packet));
                }
            } catch (IOException e) {
                close();
            }
        }

        void close() {
            mConnections.remove(this);
            try {
                mSocket.close();
            } catch (IOException ignored) {
            }
        }

        private synchronized void send(ByteBuffer packet) throws IOException {
            mOut.writeInt(packet.remaining() + 4);
            mOut.write(packet.array(), packet.arrayOffset() + packet.position(), packet.remaining());
            mOut.flush();
        }

        private void reply(short command, short subCommand, int seq, short result, byte[] body) throws IOException {
            ByteBuffer packet = ByteBuffer.allocate(14 + body.length);
            packet.putShort(command).putShort(subCommand).putInt(seq).putShort((short) 0).putShort((short) 0).putShort(result);
            packet.put(body);
            packet.flip();
            send(packet);
        }

        private void handle(ByteBuffer packet) throws IOException {
            short command = packet.getShort();
            if (command == CMD_HANDSHAKE) {
                // protocol version, access type, user id ... as HandShakeOutPacket packs them
                int protocolVersion = packet.getInt();
                packet.get();
                long userId = packet.getLong();
                // app version, system version, device type, app type, language, then the device id
                packet.position(packet.position() + 18);
                byte[] device = new byte[32];
                packet.get(device);
                ByteBuffer answer = ByteBuffer.allocate(21);
                answer.putShort(CMD_HANDSHAKE).putInt(protocolVersion).putLong(userId).putInt(SERVER_VERSION)
                        .putShort((short) 0).put((byte) 0);
                answer.flip();
                send(answer);
                mDeviceId = new String(device, StandardCharsets.UTF_8).replace("\u0000", "");
                // a link of a device its user is logged in on gets the top notices once it connects
                if (mUsers.containsKey(mDeviceId)) {
                    sendNotices(connection -> connection == this);
                }
                return;
            }
            short subCommand = packet.getShort();
            int seq = packet.getInt();
            packet.getShort();
            short tlvLength = packet.getShort();
            packet.getShort();
            packet.position(packet.position() + tlvLength);
            byte[] body = Arrays.copyOfRange(packet.array(), packet.position(), packet.limit());

            switch (command) {
                case CMD_PING:
                    reply(CMD_PONG, subCommand, seq, (short) 0, new byte[0]);
                    break;
                case CMD_AUTH: {
                    AcAuthReq request = AcAuthReq.marshaller.decode(body);
                    boolean granted = request.accessToken != null && !request.accessToken.isEmpty();
                    AcAuthRsp answer = granted
                            ? new AcAuthRsp(ok(), 1, false, ByteString.EMPTY)
                            : new AcAuthRsp(new Currency(7, "not logged in", ByteString.EMPTY), 0, false, ByteString.EMPTY);
                    reply(CMD_AUTH, subCommand, seq, (short) 0, AcAuthRsp.CODEC.encode(answer));
                    break;
                }
                case CMD_SUBSCRIBE: {
                    List<String> topics = Sub.ADAPTER.decode(body).topic;
                    Currency error = ok();
                    for (String topic : topics) {
                        if (!knownSecurity(topic)) {
                            error = new Currency(8, "unknown security in " + topic, ByteString.EMPTY);
                        }
                    }
                    if (error.errorCode == 0) {
                        mTopics.addAll(topics);
                    }
                    reply(CMD_SUBSCRIBE, subCommand, seq, (short) 0, SubRsp.CODEC.encode(new SubRsp(error, ByteString.EMPTY)));
                    if (error.errorCode == 0) {
                        for (String topic : topics) {
                            push(topic);
                        }
                    }
                    break;
                }
                case CMD_UNSUBSCRIBE: {
                    List<?> topics = UnSubPush.ADAPTER.decode(body).topic;
                    // Subcommand 1 with no topic cancels every subscription of the link.
                    if (subCommand == 1 && topics.isEmpty()) {
                        mTopics.clear();
                    } else {
                        mTopics.removeAll(topics);
                    }
                    reply(CMD_UNSUBSCRIBE, subCommand, seq, (short) 0, UnSubRsp.CODEC.encode(new UnSubRsp(ok(), ByteString.EMPTY)));
                    break;
                }
                default:
                    reply(command, subCommand, seq, RESULT_COMMAND_ERROR, new byte[0]);
            }
        }

        /** Pushes the instrument's current realtime quote under the topic it was subscribed by. */
        void push(String topic) {
            StandInData.Instrument instrument = realtimeInstrument(topic);
            if (instrument == null) {
                return;
            }
            QuotePush2 item;
            int[] breadth = breadth(mData, instrument);
            StandInData.Instrument underlying = warrantUnderlying(instrument);
            synchronized (instrument) {
                if (topic.startsWith("q.ts.") || topic.startsWith("q.kl.")) {
                    item = chartPush(topic, instrument);
                } else {
                FullID id = new FullID.FullIDBuilder().setMarket(Market.valueOf(instrument.market)).setCode(instrument.symbol).build();
                // an option's own fields (its time, volatility, Greeks ...) as its realtime answer carries them
                JsonObject option = new JsonObject();
                standin.backend.OptionAnalyzeRoutes.quote(option, instrument);
                // a warrant's own fields (gearing, volatility, break-even ...) as its realtime answer carries them
                JsonObject warrant = new JsonObject();
                standin.backend.DetailRoutes.warrantQuote(mData, warrant, instrument);
                // a stock's quote fields (average, ranges, valuation ...) as its realtime answer carries them
                JsonObject stock = new JsonObject();
                standin.backend.DetailRoutes.stockQuote(mData, stock, instrument);
                java.util.function.Function<String, Long> field = name -> stock.has(name) ? stock.get(name).getAsLong() : null;
                java.util.function.Function<String, Integer> ratio = name -> stock.has(name) ? stock.get(name).getAsInt() : null;
                QuoteData2 data = new QuoteData2.Builder()
                        .setLatestTime(option.has("latestTime") ? option.get("latestTime").getAsLong() : System.currentTimeMillis())
                        .setPreClose(instrument.preClose)
                        .setOpen(instrument.open)
                        .setLatestPrice(instrument.latestPrice)
                        .setHigh(instrument.high())
                        .setLow(instrument.low())
                        .setVolume(instrument.volume())
                        .setAmount(instrument.amount())
                        .setNetChange(instrument.netChange())
                        .setPctChange(instrument.pctChange())
                        .setAmplitude(instrument.amplitude())
                        .setAverage(field.apply("avg")).setWeek52High(field.apply("week52High")).setWeek52Low(field.apply("week52Low"))
                        .setHistoryHigh(field.apply("historyHigh")).setHistoryLow(field.apply("historyLow"))
                        .setVolumeRatio(ratio.apply("volumeRatio")).setTurnoverRate(ratio.apply("turnoverRate"))
                        .setPctChng5Day(ratio.apply("pctChng5Day")).setNetChng5Day(field.apply("netChng5Day"))
                        .setPctChngThisYear(ratio.apply("pctChngThisYear")).setNetChngThisYear(field.apply("netChngThisYear"))
                        .setQtType(option.size() > 0 ? SecurityType.QT_OPTION : underlying != null ? SecurityType.QT_WRNT : breadth == null ? (stock.size() > 0 ? SecurityType.QT_EQTY : null) : instrument.members() != null ? SecurityType.QT_PLATE : SecurityType.QT_INDEX)
                        .setStock(stock.size() == 0 ? null : new StockQuoteData.StockQuoteDataBuilder().setPe(ratio.apply("pe")).setPeTtm(ratio.apply("peTTM"))
                                .setPb(ratio.apply("pb")).setDivYield(ratio.apply("divYield")).setMktCap(field.apply("mktCap")).setFloatCap(field.apply("floatCap")).build())
                        .setIndex(breadth == null || instrument.members() != null ? null : new IndexQuoteData.Builder().setUp(breadth[0]).setUnchange(breadth[1]).setDown(breadth[2]).build())
                        .setSector(breadth == null || instrument.members() == null ? null : new app.quote.SectorQuoteData.SectorQuoteDataBuilder().setUp(breadth[0]).setUnchange(breadth[1]).setDown(breadth[2]).build())
                        // a warrant's quote carries its underlying's, as its realtime answer does
                        .setWarrant(underlying == null ? null : new WarrantQuote.WarrantQuoteBuilder()
                                .setConvertPrice(warrant.get("convertPrice").getAsLong()).setGearing(warrant.get("gearing").getAsInt())
                                .setBreakevenPoint(warrant.get("breakevenPoint").getAsInt()).setPremium(warrant.get("premium").getAsInt())
                                .setImpliedVolatility(warrant.has("impliedVolatility") ? warrant.get("impliedVolatility").getAsInt() : null)
                                .setDelta(warrant.has("delta") ? warrant.get("delta").getAsInt() : null)
                                .setEffGearing(warrant.has("effgearing") ? warrant.get("effgearing").getAsInt() : null)
                                .setUnderlying(new UnderlyingQuote.Builder()
                                .setId(new FullID.FullIDBuilder().setMarket(Market.valueOf(underlying.market)).setCode(underlying.symbol).build())
                                .setLatestPrice(underlying.latestPrice).setNetchng(underlying.netChange()).setPctchng(underlying.pctChange())
                                .setPriceBase(underlying.priceBase).build()).build())
                        .setOption(option.size() == 0 ? null : new OptionQuoteData.OptionQuoteDataBuilder().premium(option.get("premium").getAsInt())
                                .impliedVolatility(option.get("impliedVolatility").getAsInt()).delta(option.get("delta").getAsInt())
                                .gamma(option.get("gamma").getAsInt()).theta(option.get("theta").getAsInt()).vega(option.get("vega").getAsInt())
                                .rho(option.get("rho").getAsInt()).openInterest(option.get("openInt").getAsLong()).theoryPrice(option.get("theoryPrice").getAsLong())
                                .inValue(option.get("inValue").getAsLong()).timeValue(option.get("timeValue").getAsLong())
                                .remainingTime(option.get("remainingTime").getAsInt()).riskFreeInterestRate(option.get("riskFreeInterestRate").getAsInt()).build())
                        .build();
                Quote.QuoteBuilder builder = new Quote.QuoteBuilder().setId(id).setPriceBase(instrument.priceBase);
                if (!topic.startsWith("q.bq.")) {
                    builder.setQuoteData(data);
                }
                // the full quote of a market with brokers carries its broker queue, as the queue topic does
                if (topic.startsWith("q.bq.") || topic.endsWith(".full") && mData.brokers.containsKey(instrument.market)) {
                    builder.setBrokerData(brokerQueue(mData, instrument));
                }
                if (topic.startsWith("q.ob.") || topic.startsWith("q.rt.") && topic.endsWith(".full")) {
                    builder.setPos(orderBook(mData, instrument));
                }
                Quote quote = builder.build();
                RTPush.Builder rate = new RTPush.Builder().setQuote(quote);
                rate.scene = topic.endsWith(".mobile_brf1") ? QuoteType.QS_MOBILE_BRIEF1 : QuoteType.QS_FULL;
                item = new QuotePush2.QuotePushBuilder().type(PushType.RT).rate(rate.build()).build();
                }
            }
            QuotePush.Builder push = new QuotePush.Builder().setTopic(topic);
            push.quote.add(item);
            try {
                reply(CMD_PUSH, (short) 0, 0, (short) 0, QuotePush.ADAPTER.encode(push.build()));
            } catch (IOException e) {
                close();
            }
        }
    }
}
