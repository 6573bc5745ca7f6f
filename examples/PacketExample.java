// Example: runs SyralinApi against the stand-in server (stubs/StandInServer.java); the README shows how.
// Arguments: PORT API_PASSWORD API_KEY

import cz.syralin.api.SyralinApi;
import cz.syralin.api.dto.packet.PacketAttributes;
import cz.syralin.api.dto.packet.PacketResponse;
import cz.syralin.api.dto.pudo.Branch;

import java.math.BigDecimal;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Base64;
import java.util.List;

public class PacketExample {

    public static void main(String[] args) throws Exception {
        // The service is expected on localhost at the port given as the first argument, and both
        // base URLs are built from this one address.
        String url = "http://localhost:" + args[0];
        // build takes the API key before the password, so args[2] and args[1] are passed in the
        // reverse of their command-line order; 'en' becomes the lang parameter of the point-list
        // requests.
        SyralinApi api = SyralinApi.build(url + "/rest", url + "/points", args[2], args[1], "en", "en_GB");

        List<Branch> branches = api.getBranchList();
        branches.forEach(branch -> System.out.println("Branch " + branch.getId() + ": " + branch.getName() + ", " + branch.getCity()));

        // The first listed branch becomes the packet's addressId, so an empty branch list makes
        // get(0) throw IndexOutOfBoundsException before any packet is created.
        PacketResponse packet = api.createPacket(new PacketAttributes("order-1", "Jan", "Novak", "jan@example.com",
                "+420123456789", branches.get(0).getId(), new BigDecimal("250"), new BigDecimal("1.2")));
        System.out.println("Packet " + packet.getId() + ", barcode " + packet.getBarcode());

        // Files.write creates no parent directories, so a missing target directory fails with
        // NoSuchFileException.
        Path label = Path.of("target", "label-" + packet.getId() + ".pdf");
        // The label arrives as Base64 text in result (format A6, offset 0), and the decoded bytes
        // become the file content.
        Files.write(label, Base64.getDecoder().decode(api.generateLabelPdf(packet.getId(), "A6", 0).getResult()));
        System.out.println("Label written to " + label);

        api.trackPacket(packet.getId()).getRecords().forEach(record ->
                System.out.println(record.getDateTime() + " " + record.getStatusCode() + " " + record.getCodeText()));
    }
}
