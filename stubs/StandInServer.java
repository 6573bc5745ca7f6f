// Stand-in server: replaces the two outside services that SyralinApi talks to, which can't be reached
// here. It serves the packet service at http://localhost:PORT/rest and the point service at
// http://localhost:PORT/points, keeps packets in memory and computes every answer from them. JDK only:
//   java stubs/StandInServer.java PORT API_PASSWORD API_KEY [POINTS_FILE]   (default stubs/points.xml)

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

import javax.imageio.ImageIO;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.*;
import java.net.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.time.LocalDateTime;
import java.time.temporal.ChronoUnit;
import java.util.*;
import java.util.concurrent.*;

public class StandInServer {

    record Packet(String id, String name, List<String> events) {
    }

    private static final Map<String, Packet> packets = new ConcurrentHashMap<>();
    private static Document points;
    private static String password;

    public static void main(String[] args) throws Exception {
        password = args[1];
        points = parse(Files.newInputStream(Path.of(args.length > 3 ? args[3] : "stubs/points.xml")));
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), Integer.parseInt(args[0])), 0);
        server.createContext("/rest", exchange -> answer(exchange, () -> rest(parse(exchange.getRequestBody()).getDocumentElement())));
        server.createContext("/points", exchange -> answer(exchange, () -> {
            // /points/{apiKey}/{branch|carrier|box}.xml: the root is <branches>, <carriers> or <boxes>
            String[] path = exchange.getRequestURI().getPath().split("/");
            if (!path[2].equals(args[2])) {
                return null;
            }
            String list = path[3].replace(".xml", "");
            StringWriter out = new StringWriter();
            TransformerFactory.newInstance().newTransformer().transform(new DOMSource(
                    points.getElementsByTagName(list.equals("carrier") ? "carriers" : list + "es").item(0)), new StreamResult(out));
            return out.toString();
        }));
        server.start();
        System.out.println("Stand-in server on http://localhost:" + args[0] + "/rest and /points");
    }

    private static String rest(Element request) throws Exception {
        if (!password.equals(text(request, "apiPassword"))) {
            return fault("Incorrect API password.");
        }
        String call = request.getTagName();
        if (call.equals("createPacket")) {
            return createPacket((Element) request.getElementsByTagName("packetAttributes").item(0));
        }
        List<String> ids = texts(request, call.equals("packetsLabelsPdf") ? "id" : "packetId");
        for (String id : ids) {
            if (!packets.containsKey(id)) {
                return fault("Unknown packet id " + id + ".");
            }
        }
        List<String> events = packets.get(ids.get(0)).events();
        if (call.equals("packetTracking")) {
            return "<response><status>ok</status><records>" + String.join("", events) + "</records></response>";
        }
        if (call.equals("packetStatus")) {
            return "<response><status>ok</status>" + events.get(events.size() - 1).replaceAll("</?record>", "") + "</response>";
        }
        List<String> couriers = texts(request, "courierNumber");
        List<List<String>> labels = new ArrayList<>();
        for (int i = 0; i < ids.size(); i++) {
            Packet packet = packets.get(ids.get(i));
            List<String> lines = new ArrayList<>(List.of("Packet " + packet.id(), "Z" + packet.id(), packet.name()));
            if (i < couriers.size()) {
                lines.add("Courier " + couriers.get(i));
            }
            for (String option : List.of("format", "offset", "dpi")) {
                if (text(request, option) != null) {
                    lines.add(option + " " + text(request, option));
                }
            }
            labels.add(lines);
            addEvent(packet, 2, "label printed");
        }
        String label = call.endsWith("Zpl") ? zpl(labels.get(0))
                : Base64.getEncoder().encodeToString(call.endsWith("Png") ? png(labels.get(0)) : pdf(labels));
        return "<response><status>ok</status><result>" + escape(label) + "</result></response>";
    }

    private static String createPacket(Element attributes) {
        List<String> required = new ArrayList<>(List.of("number", "name", "surname", "addressId", "value"));
        if (List.of("street", "houseNumber", "city", "zip").stream().anyMatch(name -> has(attributes, name))) {
            required.addAll(List.of("street", "city", "zip"));
        }
        if (List.of("invoiceNumber", "invoiceIssueDate", "customsCode").stream().anyMatch(name -> has(attributes, name))) {
            required.add("invoiceNumber");
        }
        for (String name : required) {
            if (text(attributes, name) == null) {
                return fault("Missing required attribute " + name + ".");
            }
        }
        String addressId = text(attributes, "addressId");
        if (!texts(points.getDocumentElement(), "id").contains(addressId)) {
            return fault("Unknown addressId " + addressId + ".");
        }
        String id = String.valueOf(1000 + packets.size());
        Packet packet = new Packet(id, text(attributes, "name") + " " + text(attributes, "surname"), new ArrayList<>());
        addEvent(packet, 1, "received data");
        packets.put(id, packet);
        return "<response><status>ok</status><id>" + id + "</id><barcode>Z" + id + "</barcode></response>";
    }

    private static void addEvent(Packet packet, int statusCode, String codeText) {
        packet.events().add("<record><dateTime>" + LocalDateTime.now().truncatedTo(ChronoUnit.SECONDS) + "</dateTime><statusCode>"
                + statusCode + "</statusCode><codeText>" + codeText + "</codeText></record>");
    }

    private static String zpl(List<String> lines) {
        StringBuilder zpl = new StringBuilder("^XA");
        for (int i = 0; i < lines.size(); i++) {
            zpl.append("^FO40,").append(40 + 40 * i).append("^A0N,30,30^FD").append(lines.get(i)).append("^FS");
        }
        return zpl.append("^XZ").toString();
    }

    /**
     * A PDF with a page a label, each line of the label in Helvetica.
     */
    private static byte[] pdf(List<List<String>> pages) {
        List<String> objects = new ArrayList<>(List.of("<< /Type /Catalog /Pages 2 0 R >>", "",
                "<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica >>"));
        StringBuilder kids = new StringBuilder();
        for (List<String> page : pages) {
            StringBuilder text = new StringBuilder("BT /F1 14 Tf 20 400 Td 20 TL");
            page.forEach(line -> text.append(" (").append(line.replaceAll("([\\\\()])", "\\\\$1")).append(") '"));
            text.append(" ET");
            kids.append(objects.size() + 1).append(" 0 R ");
            objects.add("<< /Type /Page /Parent 2 0 R /MediaBox [0 0 298 420] /Resources << /Font << /F1 3 0 R >> >> /Contents "
                    + (objects.size() + 2) + " 0 R >>");
            objects.add("<< /Length " + text.length() + " >>\nstream\n" + text + "\nendstream");
        }
        objects.set(1, "<< /Type /Pages /Kids [" + kids + "] /Count " + pages.size() + " >>");
        StringBuilder pdf = new StringBuilder("%PDF-1.4\n");
        StringBuilder xref = new StringBuilder("xref\n0 " + (objects.size() + 1) + "\n0000000000 65535 f \n");
        for (int i = 0; i < objects.size(); i++) {
            xref.append(String.format("%010d 00000 n \n", pdf.length()));
            pdf.append(i + 1).append(" 0 obj\n").append(objects.get(i)).append("\nendobj\n");
        }
        int start = pdf.length();
        pdf.append(xref).append("trailer\n<< /Size ").append(objects.size() + 1).append(" /Root 1 0 R >>\nstartxref\n")
                .append(start).append("\n%%EOF\n");
        return pdf.toString().getBytes(StandardCharsets.ISO_8859_1);
    }

    private static byte[] png(List<String> lines) throws IOException {
        BufferedImage image = new BufferedImage(400, 40 + 25 * lines.size(), BufferedImage.TYPE_BYTE_GRAY);
        Graphics2D graphics = image.createGraphics();
        graphics.fillRect(0, 0, image.getWidth(), image.getHeight());
        graphics.setColor(Color.BLACK);
        for (int i = 0; i < lines.size(); i++) {
            graphics.drawString(lines.get(i), 20, 35 + 25 * i);
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        return out.toByteArray();
    }

    private static String fault(String description) {
        return "<response><status>fault</status><result>" + escape(description) + "</result></response>";
    }

    private static boolean has(Element parent, String name) {
        return parent.getElementsByTagName(name).getLength() > 0;
    }

    private static String text(Element parent, String name) {
        List<String> texts = texts(parent, name);
        return texts.isEmpty() || texts.get(0).isEmpty() ? null : texts.get(0);
    }

    private static List<String> texts(Element parent, String name) {
        NodeList nodes = parent.getElementsByTagName(name);
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < nodes.getLength(); i++) {
            texts.add(nodes.item(i).getTextContent().trim());
        }
        return texts;
    }

    private static String escape(String text) {
        return text.replace("&", "&amp;").replace("<", "&lt;");
    }

    private static Document parse(InputStream in) throws Exception {
        return DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(in);
    }

    /**
     * Replies with the computed answer, 401 where it is null (a wrong API key) and 400 where it fails.
     */
    private static void answer(HttpExchange exchange, Callable<String> answer) throws IOException {
        int status = 200;
        String body;
        try {
            body = answer.call();
            if (body == null) {
                status = 401;
                body = "Unknown API key.";
            }
        } catch (Exception e) {
            status = 400;
            body = String.valueOf(e);
        }
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.sendResponseHeaders(status, bytes.length);
        exchange.getResponseBody().write(bytes);
        exchange.close();
    }
}
