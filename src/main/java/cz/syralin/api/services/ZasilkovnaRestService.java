/*
 * Posts packet, label and tracking requests to one base URL, then reads each XML answer into the
 * response class the calling method picks. Every public method goes through post, which marshals
 * with JAXB, and then send, which the point-list service also calls. A status other than 200
 * throws IllegalStateException, but a 200 answer with status 'fault' comes back as a normal object
 * for the caller to inspect. Some label methods also validate the request before sending and the
 * answer after it.
 */
package cz.syralin.api.services;

import cz.syralin.api.dto.labels.PacketCourierLabelPdfRequest;
import cz.syralin.api.dto.labels.PacketCourierLabelPdfResponse;
import cz.syralin.api.dto.labels.PacketCourierLabelPngRequest;
import cz.syralin.api.dto.labels.PacketCourierLabelPngResponse;
import cz.syralin.api.dto.labels.PacketCourierLabelZplRequest;
import cz.syralin.api.dto.labels.PacketCourierLabelZplResponse;
import cz.syralin.api.dto.labels.PacketIdWithCourierNumber;
import cz.syralin.api.dto.labels.PacketLabelPdfRequest;
import cz.syralin.api.dto.labels.PacketLabelPdfResponse;
import cz.syralin.api.dto.labels.PacketLabelZplRequest;
import cz.syralin.api.dto.labels.PacketLabelZplResponse;
import cz.syralin.api.dto.labels.PacketsCourierLabelsPdfRequest;
import cz.syralin.api.dto.labels.PacketsCourierLabelsPdfResponse;
import cz.syralin.api.dto.labels.PacketsLabelsPdfRequest;
import cz.syralin.api.dto.labels.PacketsLabelsPdfResponse;
import cz.syralin.api.dto.packet.CreateCarrierPacketRequest;
import cz.syralin.api.dto.packet.CreateHomeDeliveryPacketRequest;
import cz.syralin.api.dto.packet.CreateHomeDeliveryWithCustomsPacketRequest;
import cz.syralin.api.dto.packet.CreatePacketRequest;
import cz.syralin.api.dto.packet.PacketResponse;
import cz.syralin.api.dto.tracking.PacketStatusRequest;
import cz.syralin.api.dto.tracking.PacketStatusResponse;
import cz.syralin.api.dto.tracking.PacketTrackingRequest;
import cz.syralin.api.dto.tracking.PacketTrackingResponse;
import jakarta.xml.bind.JAXB;

import java.io.IOException;
import java.io.StringReader;
import java.io.StringWriter;
import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.nio.charset.StandardCharsets;

/**
 * Sends packet, label and tracking requests as XML to the packet service and reads its XML answers.
 */
public class ZasilkovnaRestService {

    /**
     * One client per instance, reused for every request.
     */
    private final HttpClient httpClient = HttpClient.newHttpClient();
    private final String baseUrl;

    /**
     * @param baseUrl is the url every request is posted to
     */
    public ZasilkovnaRestService(final String baseUrl) {
        this.baseUrl = baseUrl;
    }

    /**
     * These overloads are picked by the request's static type, and all of them post to the same
     * URL under the shared <createPacket> root.
     */
    public PacketResponse createPacket(final CreatePacketRequest request) {
        return post(request, PacketResponse.class);
    }

    public PacketResponse createPacket(final CreateCarrierPacketRequest request) {
        return post(request, PacketResponse.class);
    }

    public PacketResponse createPacket(final CreateHomeDeliveryPacketRequest request) {
        return post(request, PacketResponse.class);
    }

    public PacketResponse createPacket(final CreateHomeDeliveryWithCustomsPacketRequest request) {
        return post(request, PacketResponse.class);
    }

    public PacketLabelPdfResponse generateLabelPdf(final PacketLabelPdfRequest request) {
        return post(request, PacketLabelPdfResponse.class);
    }

    public PacketsLabelsPdfResponse generateLabelsPdf(final PacketsLabelsPdfRequest request) {
        // Runs before post, so per the tests an empty id list throws IllegalArgumentException and
        // no request reaches the server.
        request.getPacketIds().validate();
        return post(request, PacketsLabelsPdfResponse.class);
    }

    public PacketLabelZplResponse generateLabelZpl(final PacketLabelZplRequest request) {
        return post(request, PacketLabelZplResponse.class);
    }

    public PacketCourierLabelPdfResponse generateCourierLabelPdf(final PacketCourierLabelPdfRequest request) {
        // The request check runs first, so a blank courier number stops the call before sending,
        // as the tests expect.
        request.validate();
        final PacketCourierLabelPdfResponse response = post(request, PacketCourierLabelPdfResponse.class);
        // This runs after the round trip, so a rejected answer has already been sent; per the
        // tests, a status 'ok' answer without a result throws IllegalArgumentException here.
        response.validate();
        return response;
    }

    public PacketCourierLabelPngResponse generateCourierLabelPng(final PacketCourierLabelPngRequest request) {
        request.validate();
        final PacketCourierLabelPngResponse response = post(request, PacketCourierLabelPngResponse.class);
        response.validate();
        return response;
    }

    public PacketsCourierLabelsPdfResponse generateCourierLabelsPdf(final PacketsCourierLabelsPdfRequest request) {
        // Each pair is checked before anything is sent; the first invalid pair throws, and a null
        // list throws NullPointerException.
        request.getPacketIdsWithCourierNumbers().forEach(PacketIdWithCourierNumber::validate);
        return post(request, PacketsCourierLabelsPdfResponse.class);
    }

    public PacketCourierLabelZplResponse generateCourierLabelZpl(final PacketCourierLabelZplRequest request) {
        request.validate();
        final PacketCourierLabelZplResponse response = post(request, PacketCourierLabelZplResponse.class);
        response.validate();
        return response;
    }

    public PacketTrackingResponse trackPacket(final PacketTrackingRequest request) {
        return post(request, PacketTrackingResponse.class);
    }

    public PacketStatusResponse checkPacketStatus(final PacketStatusRequest request) {
        return post(request, PacketStatusResponse.class);
    }

    /**
     * Posts the request marshalled to XML and unmarshals the answer into the response type.
     */
    private <T> T post(final Object request, final Class<T> responseType) {
        final StringWriter xml = new StringWriter();
        // JAXB.marshal may indent the output; the tests strip whitespace between tags before they
        // compare.
        JAXB.marshal(request, xml);
        // URI.create throws IllegalArgumentException for a malformed base URL, before any network
        // call.
        final HttpRequest httpRequest = HttpRequest.newBuilder(URI.create(baseUrl))
                .header("Content-Type", "text/xml; charset=UTF-8")
                .POST(HttpRequest.BodyPublishers.ofString(xml.toString(), StandardCharsets.UTF_8))
                .build();
        // JAXB.unmarshal reports a 200 body that is not XML as DataBindingException, not
        // IllegalStateException.
        return JAXB.unmarshal(new StringReader(send(httpClient, httpRequest)), responseType);
    }

    /**
     * Sends the request and returns the body of a 200 answer; any other status throws
     * IllegalStateException naming the status and the body.
     */
    static String send(final HttpClient httpClient, final HttpRequest httpRequest) {
        try {
            // The body is decoded as UTF-8 whatever charset the answer declares.
            final HttpResponse<String> response = httpClient.send(httpRequest, HttpResponse.BodyHandlers.ofString(StandardCharsets.UTF_8));
            // Only exactly 200 passes; 201 or 204 also throw, and the message carries the body,
            // for example "HTTP status 500: broken".
            if (response.statusCode() != 200) {
                throw new IllegalStateException("HTTP status " + response.statusCode() + ": " + response.body());
            }
            return response.body();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        } catch (InterruptedException e) {
            // Restores the interrupt flag before wrapping, so code further up can still see that
            // the thread was interrupted.
            Thread.currentThread().interrupt();
            throw new IllegalStateException(e);
        }
    }
}
