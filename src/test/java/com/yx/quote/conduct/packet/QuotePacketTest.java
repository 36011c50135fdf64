/*
 * Checks the quote packet layer in both directions. Outgoing packets are packed and read back
 * field by field, and their bodies are decoded with the same Wire codecs that encode the replies.
 * Replies are built by reply, turned into packets by parse through TcpInPacketParser, and checked
 * by their parsed type and contents. The push tests build a realtime quote with and without a
 * price base, then read the resulting QuoteInfo through the packet's RealtimeStream.
 */
package com.yx.quote.conduct.packet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import app.push.AcAuthReq;
import app.push.AcAuthRsp;
import app.push.Currency;
import app.push.PushType;
import app.push.QuotePush;
import app.push.QuotePush2;
import app.push.RTPush;
import app.push.Sub;
import app.push.SubRsp;
import app.quote.Quote;
import app.quote.QuoteData2;
import app.quote2.FullID;

import com.yx.quote.conduct.http.api.StockID;
import com.yx.quote.domainmodel.model.quote.QuoteInfo;
import com.yx.quote.domainmodel.stream.RealtimeStream;
import com.yx.quote.network.tcp.def.TcpSocketDef;
import com.yx.quote.network.tcp.packet.base.InPacket;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import marketdata.Market;
import okio.ByteString;

import org.junit.Test;

/** The quote server's packets: a 14-byte head (command, subcommand, seq, flag, TLV length, result) then a Wire body. */
public class QuotePacketTest {

    /**
     * Builds a reply the way the parser reads it, with no outer length prefix. It writes a
     * big-endian head of command, zero subcommand, seq, zero flag, zero TLV length and result,
     * then the body. For example, command 5, seq 42, result 0 and a 10-byte body give a 24-byte
     * buffer.
     */
    private static ByteBuffer reply(int command, int seq, short result, byte[] body) {
        ByteBuffer buffer = ByteBuffer.allocate(14 + body.length);
        buffer.putShort((short) command).putShort((short) 0).putInt(seq).putShort((short) 0).putShort((short) 0).putShort(result);
        buffer.put(body);
        // The flip lets the parser read from position 0 up to the bytes written, rather than from
        // the end of the buffer.
        buffer.flip();
        return buffer;
    }

    private static InPacket parse(ByteBuffer buffer) {
        List<InPacket> packets = new ArrayList<>();
        new TcpInPacketParser(1).parser(buffer, 0L, 0L, packets::add);
        // Each buffer must give exactly one packet, so a parser that split or dropped the buffer
        // fails here rather than at the callers' casts.
        assertEquals(1, packets.size());
        return packets.get(0);
    }

    @Test
    public void authRequestPacksHeadThenWireBody() throws Exception {
        AuthOutPacket packet = new AuthOutPacket("token-1");
        // The getShort calls below start at command 5, so pack returns the buffer ready to read
        // from the head's first byte.
        ByteBuffer bytes = packet.pack();

        assertEquals(5, bytes.getShort());
        assertEquals(0, bytes.getShort());
        // The head's seq is the packet's own mClientSeq; on the way back, a parsed auth reply
        // takes its mClientSeq from the head's seq.
        assertEquals(packet.mClientSeq, bytes.getInt());
        assertEquals(0, bytes.getShort());
        assertEquals(0, bytes.getShort());
        assertEquals(0, bytes.getShort());
        // Everything after the 14 head bytes is the AcAuthReq body.
        byte[] body = new byte[bytes.remaining()];
        bytes.get(body);
        assertEquals("token-1", AcAuthReq.marshaller.decode(body).accessToken);
    }

    @Test
    public void authReplyIsMatchedBySeqAndCarriesTheBitmap() {
        // The second AcAuthRsp argument, 7, is the value getAuthBitmap must return after parsing.
        AcAuthRsp rsp = new AcAuthRsp(new Currency(0, null, ByteString.EMPTY), 7, false, ByteString.EMPTY);
        // Command 5 again, so the parser yields an AuthInPacket.
        InPacket packet = parse(reply(5, 42, (short) 0, AcAuthRsp.CODEC.encode(rsp)));

        assertTrue(packet instanceof AuthInPacket);
        assertEquals(42, ((AuthInPacket) packet).mClientSeq);
        assertEquals(7, ((AuthInPacket) packet).getAuthBitmap());
    }

    @Test
    public void subscribeReplyKeepsTheServerError() {
        // The error is code 9 with a message inside the body's Currency, while the head's result
        // stays 0, so the packet must take its error from the body.
        SubRsp rsp = new SubRsp(new Currency(9, "no permission", ByteString.EMPTY), ByteString.EMPTY);
        QuoteSubscribeInPacket packet = (QuoteSubscribeInPacket) parse(reply(1, 3, (short) 0, SubRsp.CODEC.encode(rsp)));

        // getMode reports the head's command, 1.
        assertEquals(1, packet.getMode());
        assertEquals(Integer.valueOf(9), packet.getProtolError().errorCode);
        assertEquals("no permission", packet.getProtolError().errorMessage);
    }

    @Test
    public void shortHeadIsMarkedIncompleteAndBodyIsNotRead() {
        // Only 10 of the 14 head bytes are given: command, subcommand, seq and one more short; the
        // TLV length and the result are cut off.
        ByteBuffer buffer = ByteBuffer.allocate(10);
        buffer.putShort((short) 5).putShort((short) 0).putInt(8).putShort((short) 0);
        buffer.flip();
        AuthInPacket packet = (AuthInPacket) parse(buffer);

        // The parser still makes an AuthInPacket from the command and marks its result as buffer
        // disorder. No body is decoded, so the bitmap stays 0 and the error stays null.
        assertEquals(TcpSocketDef.RESPONSE_RESULT_BUFFER_DISORDER, packet.mResult);
        assertEquals(0, packet.getAuthBitmap());
        assertNull(packet.getProtolError());
    }

    @Test
    public void realtimePushBecomesTheQuoteInfoTheScreensRead() {
        FullID id = new FullID.FullIDBuilder().setMarket(Market.hk).setCode("00700").build();
        QuoteData2 data = new QuoteData2.Builder().setLatestPrice(385200L).setPreClose(380000L).build();
        // Price base 3 scales the wire prices by 10^3: 385200 reads as 385.2 and 380000 as 380.0.
        Quote quote = new Quote.QuoteBuilder().setId(id).setPriceBase(3).setQuoteData(data).build();
        RTPush rt = new RTPush.Builder().setQuote(quote).build();
        QuotePush2 item = new QuotePush2.QuotePushBuilder().type(PushType.RT).rate(rt).build();
        QuotePush.Builder push = new QuotePush.Builder().setTopic("q.rt.v3.hk.00700");
        // The push item goes straight into the builder's quote list; the topic names the stock it
        // belongs to.
        push.quote.add(item);
        byte[] body = QuotePush.ADAPTER.encode(push.build());

        // Command 3 routes the buffer to a QuotePushInPacket, and seq 0 is given as it stands.
        QuotePushInPacket packet = (QuotePushInPacket) parse(reply(3, 0, (short) 0, body));

        // For an RT push, getStream is a RealtimeStream whose first info is the quote built above.
        RealtimeStream stream = (RealtimeStream) packet.getStream();
        QuoteInfo info = stream.getInfos().get(0);
        assertEquals("hk", info.getStock().getMarket());
        assertEquals("00700", info.getStock().getCode());
        assertEquals(385.2, info.getQuote_data().getNow(), 1e-9);
        assertEquals(380.0, info.getQuote_data().getPclose(), 1e-9);
    }

    @Test
    public void realtimePushWithoutPriceBaseStillGivesItsQuoteInfo() {
        FullID id = new FullID.FullIDBuilder().setMarket(Market.hk).setCode("00700").build();
        // Without setPriceBase the base is 0, so the latest price 385 is read unscaled as 385.0.
        QuoteData2 data = new QuoteData2.Builder().setLatestPrice(385L).build();
        Quote quote = new Quote.QuoteBuilder().setId(id).setQuoteData(data).build();
        QuotePush2 item = new QuotePush2.QuotePushBuilder().type(PushType.RT).rate(new RTPush.Builder().setQuote(quote).build()).build();
        QuotePush.Builder push = new QuotePush.Builder().setTopic("q.rt.v3.hk.00700");
        push.quote.add(item);

        QuotePushInPacket packet = (QuotePushInPacket) parse(reply(3, 0, (short) 0, QuotePush.ADAPTER.encode(push.build())));

        QuoteInfo info = ((RealtimeStream) packet.getStream()).getInfos().get(0);
        assertEquals(0, info.getPrice_base());
        assertEquals(385.0, info.getQuote_data().getNow(), 1e-9);
    }

    @Test
    public void subscribingAHongKongRealtimeStreamSendsItsRtAndBqTopics() throws Exception {
        // The RealtimeStream arguments 0, "rt" and 0 are passed as they stand, and the stream is
        // marked subscribed before PacketHelper builds the packet from it.
        RealtimeStream stream = new RealtimeStream(new StockID("hk", "00700"), 0, "rt", 0);
        stream.setSubscribe(true);
        QuoteSubscribeOutPacket packet = PacketHelper.createSubscribeOutPacket(stream, 1, null);
        ByteBuffer bytes = packet.pack();

        // The absolute getShort(0) reads the command without moving the position; position 14 then
        // skips the head to reach the Sub body.
        assertEquals(1, bytes.getShort(0));
        bytes.position(14);
        byte[] body = new byte[bytes.remaining()];
        bytes.get(body);
        // One hk stream yields two topics, rt then bq, each ending in .full.
        assertEquals(Arrays.asList("q.rt.v3.hk.00700.full", "q.bq.v3.hk.00700.full"), ((Sub) Sub.ADAPTER.decode(body)).topic);
    }
}
