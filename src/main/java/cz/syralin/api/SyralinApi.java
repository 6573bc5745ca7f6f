package cz.syralin.api;

import cz.syralin.api.dto.labels.PacketCourierLabelPdfRequest;
import cz.syralin.api.dto.labels.PacketCourierLabelPdfResponse;
import cz.syralin.api.dto.labels.PacketCourierLabelPngRequest;
import cz.syralin.api.dto.labels.PacketCourierLabelPngResponse;
import cz.syralin.api.dto.labels.PacketCourierLabelZplRequest;
import cz.syralin.api.dto.labels.PacketCourierLabelZplResponse;
import cz.syralin.api.dto.labels.PacketIdWithCourierNumber;
import cz.syralin.api.dto.labels.PacketIds;
import cz.syralin.api.dto.labels.PacketLabelPdfRequest;
import cz.syralin.api.dto.labels.PacketLabelPdfResponse;
import cz.syralin.api.dto.labels.PacketLabelZplRequest;
import cz.syralin.api.dto.labels.PacketLabelZplResponse;
import cz.syralin.api.dto.labels.PacketsCourierLabelsPdfRequest;
import cz.syralin.api.dto.labels.PacketsCourierLabelsPdfResponse;
import cz.syralin.api.dto.labels.PacketsLabelsPdfRequest;
import cz.syralin.api.dto.labels.PacketsLabelsPdfResponse;
import cz.syralin.api.dto.packet.CarrierPacketAttributes;
import cz.syralin.api.dto.packet.CreateCarrierPacketRequest;
import cz.syralin.api.dto.packet.CreateHomeDeliveryPacketRequest;
import cz.syralin.api.dto.packet.CreateHomeDeliveryWithCustomsPacketRequest;
import cz.syralin.api.dto.packet.CreatePacketRequest;
import cz.syralin.api.dto.packet.HomeDeliveryPacketAttributes;
import cz.syralin.api.dto.packet.HomeDeliveryWithCustomsPacketAttributes;
import cz.syralin.api.dto.packet.PacketAttributes;
import cz.syralin.api.dto.packet.PacketResponse;
import cz.syralin.api.dto.pudo.Box;
import cz.syralin.api.dto.pudo.Branch;
import cz.syralin.api.dto.pudo.Carrier;
import cz.syralin.api.dto.tracking.PacketStatusRequest;
import cz.syralin.api.dto.tracking.PacketStatusResponse;
import cz.syralin.api.dto.tracking.PacketTrackingRequest;
import cz.syralin.api.dto.tracking.PacketTrackingResponse;
import cz.syralin.api.services.SyralinRestService;
import cz.syralin.api.services.ZasilkovnaRestService;

import java.util.List;

/**
 * This class provides methods to interact with the Syralin API,
 * allowing for the creation and tracking of packets.
 *
 * <p> The base url is different for Zasilkovna and Syralin API's with the given parameters.
 */
public class SyralinApi {

    /**
     * All configuration is static, so every SyralinApi instance shares it; calling build or a
     * setter again changes it for instances already handed out.
     */
    private static String baseUrlZasilkovna;
    private static String baseUrlSyralin;
    private static String apiKey;
    private static String apiPassword;
    private static String apiLocale;
    private static String invoiceLocale;
    /**
     * Both services stay null until build runs, so any instance method called before then throws
     * NullPointerException.
     */
    private static ZasilkovnaRestService zasilkovnaRestService;
    private static SyralinRestService syralinRestService;

    /**
     * Builds an instance of the Syralin API with the specified configuration.
     *
     * @param baseUrlZasilkovna is the base url of the packet, label and tracking services
     * @param baseUrlSyralin    is the base url of the point ('pudo') information services
     * @param apiKey            is your API key
     * @param apiPassword       is your API password
     * @param apiLocale         is the language of syralin responses
     * @param invoiceLocale     is the locale for printing invoices
     * @return a new instance of {@link SyralinApi}
     */
    public static SyralinApi build(final String baseUrlZasilkovna, final String baseUrlSyralin, final String apiKey, final String apiPassword,
                                   final String apiLocale, final String invoiceLocale) {

        // The services below take their URLs from the parameters, not from these fields, so only
        // another build call changes where requests go.
        SyralinApi.baseUrlZasilkovna = baseUrlZasilkovna;
        SyralinApi.baseUrlSyralin = baseUrlSyralin;
        SyralinApi.apiKey = apiKey;
        SyralinApi.apiPassword = apiPassword;
        SyralinApi.apiLocale = apiLocale;
        SyralinApi.invoiceLocale = invoiceLocale;

        // New service objects replace the old ones on every build, and earlier instances use the
        // new ones too.
        zasilkovnaRestService = new ZasilkovnaRestService(baseUrlZasilkovna);
        syralinRestService = new SyralinRestService(baseUrlSyralin);

        // The instance holds no state of its own; it only reads the shared static fields.
        return new SyralinApi();
    }

    /**
     * Creates a new packet with the given attributes.
     *
     * @param packetAttributes the attributes of the packet to be created
     * @return a {@link PacketResponse} object containing the details of the created packet
     */
    public PacketResponse createPacket(final PacketAttributes packetAttributes) {
        // The password is read when each request is built, so setApiPassword affects only later
        // calls.
        return zasilkovnaRestService.createPacket(new CreatePacketRequest(apiPassword, packetAttributes));
    }

    /**
     * Creates a new carrier packet with the given attributes.
     *
     * @param packetAttributes the attributes of the carrier packet
     * @return a {@link PacketResponse} object containing the details of the created packet
     */
    public PacketResponse createCarrierPacket(final CarrierPacketAttributes packetAttributes) {
        // Same service method as createPacket; only the request type differs.
        return zasilkovnaRestService.createPacket(new CreateCarrierPacketRequest(apiPassword, packetAttributes));
    }

    /**
     * Creates a new home delivery packet with the given attributes.
     *
     * @param packetAttributes the attributes of the home delivery packet
     * @return a {@link PacketResponse} object containing the details of the created packet
     */

    public PacketResponse createHomeDeliveryPacket(final HomeDeliveryPacketAttributes packetAttributes) {
        return zasilkovnaRestService.createPacket(new CreateHomeDeliveryPacketRequest(apiPassword, packetAttributes));
    }

    /**
     * Creates a new home delivery packet with the given attributes, including customs attributes.
     *
     * @param packetAttributes the attributes of the home delivery with customs packet
     * @return a {@link PacketResponse} object containing the details of the created packet
     */
    public PacketResponse createHomeDeliveryWithCustomsPacket(final HomeDeliveryWithCustomsPacketAttributes packetAttributes) {
        return zasilkovnaRestService.createPacket(new CreateHomeDeliveryWithCustomsPacketRequest(apiPassword, packetAttributes));
    }

    /**
     * Generates a PDF label for the specified packet.
     *
     * @param packetId the unique identifier of the packet for which to generate the label
     * @param format the format of the label
     * @param offset the offset for label positioning on the sheet
     * @return a {@link PacketLabelPdfResponse} object containing the status and the encoded PDF label
     */
    public PacketLabelPdfResponse generateLabelPdf(String packetId, String format, int offset) {
        // The all-args constructor follows field declaration order, so these arguments must stay
        // in the order apiPassword, packetId, format, offset.
        return zasilkovnaRestService.generateLabelPdf(new PacketLabelPdfRequest(apiPassword, packetId, format, offset));
    }

    /**
     * Generates multiple PDF labels for the specified packets.
     *
     * @param packetIds a {@link PacketIds} object containing the unique identifiers of the packets for which to generate labels
     * @param format the format of the labels
     * @param offset the offset for label positioning on the sheet
     * @return a {@link PacketsLabelsPdfResponse} object containing the status and the encoded PDF label
     */
    public PacketsLabelsPdfResponse generateLabelsPdf(PacketIds packetIds, String format, int offset) {
        // Here format comes before offset, the reverse of generateCourierLabelsPdf.
        return zasilkovnaRestService.generateLabelsPdf(new PacketsLabelsPdfRequest(apiPassword, packetIds, format, offset));
    }

    /**
     * Generates a ZPL (Zebra Programming Language) label for the specified packet.
     *
     * @param packetId the unique identifier of the packet for which to generate the label
     * @param dpi the resolution of the generated label in dots per inch (DPI)
     * @return a {@link PacketLabelZplResponse} object containing the status and the encoded ZPL label
     */
    public PacketLabelZplResponse generateLabelZpl(String packetId, int dpi) {
        return zasilkovnaRestService.generateLabelZpl(new PacketLabelZplRequest(apiPassword, packetId, dpi));
    }

    /**
     * Generates a courier label in PDF format for the specified packet.
     *
     * @param packetId the unique identifier of the packet for which to generate the label
     * @param courierNumber the courier service number associated with the packet
     * @return a {@link PacketCourierLabelPdfResponse} object containing the status and the encoded PDF label
     */
    public PacketCourierLabelPdfResponse generateCourierLabelPdf(String packetId, String courierNumber) {
        // PDF and PNG courier labels take the same inputs and differ only in their request and
        // response types.
        return zasilkovnaRestService.generateCourierLabelPdf(new PacketCourierLabelPdfRequest(apiPassword, packetId, courierNumber));
    }

    /**
     * Generates a courier label in PNG format for the specified packet.
     *
     * @param packetId the unique identifier of the packet for which to generate the label
     * @param courierNumber the courier service number associated with the packet
     * @return a {@link PacketCourierLabelPngResponse} object containing the status and the encoded PNG label
     */
    public PacketCourierLabelPngResponse generateCourierLabelPng(String packetId, String courierNumber) {
        return zasilkovnaRestService.generateCourierLabelPng(new PacketCourierLabelPngRequest(apiPassword, packetId, courierNumber));
    }

    /**
     * Generates multiple courier labels in PDF format for the specified packets.
     *
     * @param packetIdsWithCourierNumbers a list of PacketIdWithCourierNumber objects containing packet IDs and courier numbers
     * @param offset the offset for label positioning on the sheet
     * @param format the format of the labels
     * @return a {@link PacketsCourierLabelsPdfResponse} object containing the status and the encoded PDF labels
     */

    public PacketsCourierLabelsPdfResponse generateCourierLabelsPdf(List<PacketIdWithCourierNumber> packetIdsWithCourierNumbers, int offset, String format) {
        // Offset precedes format here, both in this method's parameters and in the request
        // constructor.
        return zasilkovnaRestService.generateCourierLabelsPdf(new PacketsCourierLabelsPdfRequest(apiPassword, packetIdsWithCourierNumbers, offset, format));
    }

    /**
     * Generates a courier label in ZPL (Zebra Programming Language) format for the specified packet.
     *
     * @param packetId the unique identifier of the packet for which to generate the label
     * @param courierNumber the courier service number associated with the packet
     * @param dpi the resolution of the label in dots per inch (DPI)
     * @return a {@link PacketCourierLabelZplResponse} object containing the status and the encoded ZPL label
     */
    public PacketCourierLabelZplResponse generateCourierLabelZpl(String packetId, String courierNumber, int dpi) {
        return zasilkovnaRestService.generateCourierLabelZpl(new PacketCourierLabelZplRequest(apiPassword, packetId, courierNumber, dpi));
    }

    /**
     * Tracks the specified packet.
     *
     * @param packetId the unique identifier of the packet to track
     * @return a {@link PacketTrackingResponse} object containing the detailed tracking data of the packet
     */
    public PacketTrackingResponse trackPacket(String packetId) {
        return zasilkovnaRestService.trackPacket(new PacketTrackingRequest(apiPassword, packetId));
    }

    /**
     * Checks the status of the specified packet.
     *
     * @param packetId the unique identifier of the packet whose status is to be checked
     * @return a {@link PacketStatusResponse} object containing the detailed status information of the packet
     */
    public PacketStatusResponse checkPacketStatus(String packetId) {
        return zasilkovnaRestService.checkPacketStatus(new PacketStatusRequest(apiPassword, packetId));
    }

    /**
     * Retrieves a list of branches from the Syralin API,
     * based on the configured API key and locale.
     *
     * @return a list of Branch objects representing the branches retrieved from Syralin.
     */
    public List<Branch> getBranchList() {
        // Point lists go through syralinRestService and use apiKey and apiLocale, not the password
        // used by the methods above.
        return syralinRestService.getBranchList(apiKey, apiLocale);
    }

    /**
     * Retrieves a list of carriers from the Syralin API,
     * based on the configured API key and locale.
     *
     * @return a list of Carrier objects representing the carriers retrieved from Syralin.
     */
    public List<Carrier> getCarrierList() {
        return syralinRestService.getCarrierList(apiKey, apiLocale);
    }

    /**
     * Retrieves a list of boxes from the Syralin API,
     * based on the configured API key and locale.
     *
     * @return a list of Box objects representing the boxes retrieved from Syralin.
     */
    public List<Box> getBoxList() {
        return syralinRestService.getBoxList(apiKey, apiLocale);
    }

    /**
     * Takes effect on the next call of every instance; the services are not rebuilt.
     */
    public static void setApiKey(String apiKey) {
        SyralinApi.apiKey = apiKey;
    }

    /**
     * Affects requests built after this call, for every instance.
     */
    public static void setApiPassword(String apiPassword) {
        SyralinApi.apiPassword = apiPassword;
    }

    /**
     * Read by the branch, carrier and box list calls; changes apply to every instance.
     */
    public static void setApiLocale(final String apiLocale) {
        SyralinApi.apiLocale = apiLocale;
    }

    public static void setInvoiceLocale(final String invoiceLocale) {
        SyralinApi.invoiceLocale = invoiceLocale;
    }
}
