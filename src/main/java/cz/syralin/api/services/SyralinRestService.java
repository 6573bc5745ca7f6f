/*
 * Fetches the branch, carrier and box lists with plain GET requests and turns each XML answer into
 * a list of item objects. All three public methods pass only a file name and an item class to one
 * generic reader. That reader builds the URL, sends it through the static send of the packet
 * service class in this package, and then streams the answer with StAX, binding each child of the
 * root with JAXB. A non-200 status, a failed send or unparsable XML ends in IllegalStateException.
 */
package cz.syralin.api.services;

import cz.syralin.api.dto.pudo.Box;
import cz.syralin.api.dto.pudo.Branch;
import cz.syralin.api.dto.pudo.Carrier;
import jakarta.xml.bind.JAXBContext;
import jakarta.xml.bind.JAXBException;
import jakarta.xml.bind.Unmarshaller;

import javax.xml.stream.XMLInputFactory;
import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;
import java.io.StringReader;
import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.util.ArrayList;
import java.util.List;

/**
 * Reads the branch, carrier and box lists of the point ('pudo') information service.
 */
public class SyralinRestService {

    /**
     * One client per instance, reused for every list request.
     */
    private final HttpClient httpClient = HttpClient.newHttpClient();
    private final String baseUrl;

    /**
     * @param baseUrl is the url the API key and the list's file name are appended to
     */
    public SyralinRestService(final String baseUrl) {
        this.baseUrl = baseUrl;
    }

    public List<Branch> getBranchList(final String apiKey, final String apiLocale) {
        return getList(apiKey, "branch.xml", apiLocale, Branch.class);
    }

    public List<Carrier> getCarrierList(final String apiKey, final String apiLocale) {
        return getList(apiKey, "carrier.xml", apiLocale, Carrier.class);
    }

    public List<Box> getBoxList(final String apiKey, final String apiLocale) {
        return getList(apiKey, "box.xml", apiLocale, Box.class);
    }

    /**
     * Gets {baseUrl}/{apiKey}/{file}?lang={apiLocale} and unmarshals each child of the answer's root
     * element into the item type.
     */
    private <T> List<T> getList(final String apiKey, final String file, final String apiLocale, final Class<T> itemType) {
        // Key and locale are joined in as given, with no URL encoding; for example base
        // .../points, key key1 and locale cs give /points/key1/branch.xml?lang=cs.
        final HttpRequest httpRequest = HttpRequest.newBuilder(URI.create(baseUrl + "/" + apiKey + "/" + file + "?lang=" + apiLocale))
                .GET().build();
        final String body = ZasilkovnaRestService.send(httpClient, httpRequest);
        try {
            final Unmarshaller unmarshaller = JAXBContext.newInstance(itemType).createUnmarshaller();
            final XMLStreamReader reader = XMLInputFactory.newFactory().createXMLStreamReader(new StringReader(body));
            final List<T> items = new ArrayList<>();
            // The first nextTag reaches the root start tag. The second reaches the first child,
            // or, for an empty root such as <boxes/>, the root's end tag, which skips the loop and
            // returns an empty list.
            reader.nextTag();
            reader.nextTag();
            while (reader.isStartElement()) {
                // Unmarshalling by declared type binds the element whatever its tag name, and
                // leaves the reader just past that element's end tag.
                items.add(unmarshaller.unmarshal(reader, itemType).getValue());
                // This skips newlines and indents between items; the loop then ends at the first
                // event that is not a start tag, normally the root's end tag.
                while (reader.isWhiteSpace()) {
                    reader.next();
                }
            }
            return items;
        } catch (JAXBException | XMLStreamException e) {
            throw new IllegalStateException(e);
        }
    }
}
