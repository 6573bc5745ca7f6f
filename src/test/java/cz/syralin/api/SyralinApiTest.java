/*
 * Checks SyralinApi end to end against a JDK HttpServer that each test starts on a free loopback
 * port. The handler records every request as method, URI and body, then replies with the status
 * and body that the test set in the answer fields. Both base URLs of the API point at this server,
 * so a test sets answer, makes a call, and then checks the parsed result and substrings of the
 * last recorded request. Tests that expect a call to fail before sending check that nothing was
 * recorded.
 */
package cz.syralin.api;

import com.sun.net.httpserver.HttpServer;
import cz.syralin.api.dto.labels.PacketIdWithCourierNumber;
import cz.syralin.api.dto.labels.PacketIds;
import cz.syralin.api.dto.packet.HomeDeliveryWithCustomsPacketAttributes;
import cz.syralin.api.dto.packet.PacketAttributes;
import cz.syralin.api.dto.packet.PacketResponse;
import cz.syralin.api.dto.pudo.Branch;
import cz.syralin.api.dto.tracking.PacketTrackingResponse;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import java.io.IOException;
import java.math.BigDecimal;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

/**
 * Runs each SyralinApi call against an HTTP server on localhost that records what it was sent.
 */
class SyralinApiTest {

    /**
     * A %s template filled through formatted, e.g. OK.formatted("x") gives a success answer whose
     * result is x.
     */
    private static final String OK = "<response><status>ok</status><result>%s</result></response>";

    private HttpServer server;
    /**
     * The handler adds to this before it writes the answer, so by the time a blocking call
     * returns, its request is already here.
     */
    private final List<String> requests = new ArrayList<>();
    /**
     * Defaults to 200; only statusOtherThan200Throws changes it, to 500.
     */
    private int answerStatus = 200;
    /**
     * Must be set before any call that reaches the server, because the handler calls getBytes on
     * it; tests that never send can leave it null.
     */
    private String answer;
    private SyralinApi api;

    @BeforeEach
    void startServer() throws IOException {
        // Port 0 lets the system choose a free port, and a backlog of 0 uses the system default.
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", exchange -> {
            // Each entry is 'METHOD URI BODY'. An empty GET body leaves a trailing space, and the
            // regex collapses whitespace between tags, turning "<a>\n  <b>" into "<a><b>" so that
            // assertions can match compact XML.
            requests.add(exchange.getRequestMethod() + " " + exchange.getRequestURI() + " "
                    + new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8).replaceAll(">\\s+<", "><"));
            final byte[] body = answer.getBytes(StandardCharsets.UTF_8);
            // The exact byte length is declared before writing, so each answer is sent as one
            // fixed-length body.
            exchange.sendResponseHeaders(answerStatus, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        // The URL uses the name localhost while the server binds the loopback address.
        final String url = "http://localhost:" + server.getAddress().getPort();
        // Here the key is key1 and the password pass1; the fifth argument, "cs", is what later
        // shows up as lang=cs.
        api = SyralinApi.build(url + "/rest", url + "/points", "key1", "pass1", "cs", "cs_CZ");
    }

    @AfterEach
    void stopServer() {
        server.stop(0);
    }

    private String lastRequest() {
        // Throws IndexOutOfBoundsException if no request has been recorded.
        return requests.get(requests.size() - 1);
    }

    private void assertSent(final String part) {
        // On failure, the whole recorded request is shown as the message.
        assertTrue(lastRequest().contains(part), lastRequest());
    }

    @Test
    void createsPacketWithInheritedAndOwnAttributes() {
        // Returns no result element; the id and barcode are what PacketResponse binds here.
        answer = "<response><status>ok</status><id>42</id><barcode>Z42</barcode></response>";
        final HomeDeliveryWithCustomsPacketAttributes attributes = new HomeDeliveryWithCustomsPacketAttributes();
        attributes.setName("Jan");
        attributes.setValue(new BigDecimal("10.5"));
        attributes.setStreet("Main");
        attributes.setInvoiceNumber("INV1");

        final PacketResponse response = api.createHomeDeliveryWithCustomsPacket(attributes);

        assertEquals("42", response.getId());
        assertEquals("Z42", response.getBarcode());
        assertSent("POST /rest ");
        // Only the four fields set appear, with superclass fields first, which shows that null
        // fields are left out of the XML.
        assertSent("<createPacket><apiPassword>pass1</apiPassword><packetAttributes><name>Jan</name>"
                + "<value>10.5</value><street>Main</street><invoiceNumber>INV1</invoiceNumber></packetAttributes>");
    }

    @Test
    void printsPacketLabels() {
        // The same answer serves both PDF calls below; only the single-label result is checked.
        answer = OK.formatted("JVBERi0=");
        assertEquals("JVBERi0=", api.generateLabelPdf("7", "A6", 1).getResult());
        assertSent("<packetLabelPdf><apiPassword>pass1</apiPassword><packetId>7</packetId>"
                + "<format>A6</format><offset>1</offset></packetLabelPdf>");
        api.generateLabelsPdf(new PacketIds(List.of("7", "8")), "A7", 2);
        // The PacketIds of 7 and 8 are written as repeated id elements, followed by format and
        // then offset.
        assertSent("<packetIds><id>7</id><id>8</id></packetIds><format>A7</format><offset>2</offset>");
        answer = OK.formatted("^XA^XZ");
        assertEquals("^XA^XZ", api.generateLabelZpl("7", 300).getResult());
        assertSent("<packetLabelZpl><apiPassword>pass1</apiPassword><packetId>7</packetId><dpi>300</dpi>");
    }

    @Test
    void printsCourierLabels() {
        // One answer that has a result serves all four courier calls, so each response check
        // passes.
        answer = OK.formatted("iVBORw0=");
        assertEquals("iVBORw0=", api.generateCourierLabelPng("7", "C1").getResult());
        assertSent("<packetCourierLabelPng><apiPassword>pass1</apiPassword><packetId>7</packetId>"
                + "<courierNumber>C1</courierNumber>");
        api.generateCourierLabelPdf("7", "C1");
        assertSent("<packetCourierLabelPdf>");
        api.generateCourierLabelsPdf(List.of(new PacketIdWithCourierNumber("7", "C1")), 3, "A6");
        assertSent("<packetIdsWithCourierNumbers><packetIdWithCourierNumber><packetId>7</packetId>"
                + "<courierNumber>C1</courierNumber></packetIdWithCourierNumber></packetIdsWithCourierNumbers>"
                + "<offset>3</offset><format>A6</format>");
        api.generateCourierLabelZpl("7", "C1", 203);
        // Here dpi follows the courier number and closes the element.
        assertSent("<courierNumber>C1</courierNumber><dpi>203</dpi></packetCourierLabelZpl>");
    }

    @Test
    void tracksPacket() {
        // The first record has no codeText, and the second record carries the text that the test
        // checks.
        answer = "<response><status>ok</status><records>"
                + "<record><statusCode>1</statusCode></record><record><statusCode>2</statusCode><codeText>label printed</codeText></record>"
                + "</records></response>";
        final List<PacketTrackingResponse.StatusRecord> records = api.trackPacket("7").getRecords();
        assertEquals(2, records.size());
        assertEquals("label printed", records.get(1).getCodeText());
        assertSent("<packetTracking><apiPassword>pass1</apiPassword><packetId>7</packetId>");

        // A flat status answer, with no records wrapper.
        answer = "<response><status>ok</status><statusCode>2</statusCode></response>";
        assertEquals(2, api.checkPacketStatus("7").getStatusCode());
        assertSent("<packetStatus>");
    }

    @Test
    void listsPoints() {
        // The newlines and spaces between branches exercise the reader's whitespace skipping, and
        // the second branch has no city.
        answer = "<branches>\n <branch><id>1</id><name>Centre</name><city>Brno</city></branch>\n"
                + " <branch><id>2</id><name>Station</name></branch>\n</branches>";
        final List<Branch> branches = api.getBranchList();
        assertEquals(List.of("Centre", "Station"), branches.stream().map(Branch::getName).toList());
        assertEquals("Brno", branches.get(0).getCity());
        // An exact match, trailing space included, because a GET sends an empty body.
        assertEquals("GET /points/key1/branch.xml?lang=cs ", lastRequest());

        answer = "<carriers><carrier><id>3</id><country>cz</country></carrier></carriers>";
        assertEquals("cz", api.getCarrierList().get(0).getCountry());
        assertSent("GET /points/key1/carrier.xml");
        // An empty root element yields an empty list, not an error.
        answer = "<boxes/>";
        assertEquals(0, api.getBoxList().size());
        assertSent("GET /points/key1/box.xml");
    }

    @Test
    void settersChangeLaterCalls() {
        answer = "<branches/>";
        // These setters are static, yet they change the key, locale and password used by the
        // instance built before them.
        SyralinApi.setApiKey("key2");
        SyralinApi.setApiLocale("sk");
        api.getBranchList();
        assertEquals("GET /points/key2/branch.xml?lang=sk ", lastRequest());

        answer = OK.formatted("x");
        SyralinApi.setApiPassword("pass2");
        api.generateLabelPdf("7", "A6", 0);
        assertSent("<apiPassword>pass2</apiPassword>");
    }

    @Test
    void validateStopsCallBeforeSending() {
        // The answer is still null, so any request that reached the handler would fail there; the
        // empty requests list confirms that none was sent.
        assertThrows(IllegalArgumentException.class, () -> api.generateCourierLabelPdf("7", " "));
        assertThrows(IllegalArgumentException.class, () -> api.generateLabelsPdf(new PacketIds(List.of()), "A6", 0));
        assertThrows(IllegalArgumentException.class,
                () -> api.generateCourierLabelsPdf(List.of(new PacketIdWithCourierNumber("7", "")), 0, "A6"));
        assertEquals(List.of(), requests);
    }

    @Test
    void faultAnswerReachesCaller() {
        // A fault arrives with status 200, so it parses into the response with no exception.
        answer = "<response><status>fault</status><result>Incorrect API password.</result></response>";
        final PacketResponse packet = api.createPacket(new PacketAttributes());
        assertEquals("fault", packet.getStatus());
        assertEquals("Incorrect API password.", packet.getResult());
        assertEquals("Incorrect API password.", api.generateCourierLabelZpl("7", "C1", 300).getResult());

        answer = "<response><status>ok</status></response>";
        // Status 'ok' with no result passes the ZPL answer check but fails the PDF check.
        assertEquals("ok", api.generateCourierLabelZpl("7", "C1", 300).getStatus());
        assertThrows(IllegalArgumentException.class, () -> api.generateCourierLabelPdf("7", "C1"));
        // With status fault and no result, the ZPL answer check throws.
        answer = "<response><status>fault</status></response>";
        assertThrows(IllegalArgumentException.class, () -> api.generateCourierLabelZpl("7", "C1", 300));
    }

    @Test
    void statusOtherThan200Throws() {
        answerStatus = 500;
        answer = "broken";
        final IllegalStateException thrown = assertThrows(IllegalStateException.class, () -> api.trackPacket("7"));
        // The exception message must name both the status code and the body the server sent.
        assertTrue(thrown.getMessage().contains("500") && thrown.getMessage().contains("broken"), thrown.getMessage());
    }
}
