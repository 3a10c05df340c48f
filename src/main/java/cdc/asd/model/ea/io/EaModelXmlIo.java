/*
 * Converts a model to and from an XML tree. save walks the root packages, then the connectors,
 * recursively, naming each element after the object's class, writing properties as attributes and
 * replacing a referenced object with its id. load rebuilds the objects through the same builders
 * as code would, choosing the builder from the tag and the enclosing object. It collects every
 * "...Id" attribute as a deferred setter, run once the whole tree is built and the id lookup is
 * complete.
 */
package cdc.asd.model.ea.io;

import cdc.asd.model.ea.EaBuilder;
import cdc.asd.model.ea.EaClass;
import cdc.asd.model.ea.EaModel;
import cdc.asd.model.ea.EaObject;
import cdc.asd.model.ea.EaPackage;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;
import javax.xml.transform.TransformerException;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.xml.sax.SAXException;

/**
 * Saves a model to XML and loads it back: an element per object, named by its kind, its properties
 * as attributes (a reference as {@code ...Id}, the id it points at) and its children as elements.
 */
public final class EaModelXmlIo {
    public static void save(File file,
                            EaModel model) throws IOException {
        try {
            final Element root = DocumentBuilderFactory.newInstance().newDocumentBuilder().newDocument().createElement("Model");
            root.setAttribute("name", model.getName());
            write(root, model.getRootPackages());
            write(root, model.getConnectors());
            TransformerFactory.newInstance().newTransformer().transform(new DOMSource(root), new StreamResult(file));
        } catch (final ParserConfigurationException | TransformerException e) {
            throw new IOException(e);
        }
    }

    private static void write(Element parent,
                              List<? extends EaObject> objects) {
        for (final EaObject object : objects) {
            // Drops the two-letter class prefix: EaPackage becomes "Package" and EaConnector
            // becomes "Connector", matching the tag names that read() switches on.
            final Element element = parent.getOwnerDocument().createElement(object.getClass().getSimpleName().substring(2));
            object.getProperties().forEach((name, value) -> {
                // A referenced object is written as its own "id" property; if that is missing, or
                // the value itself is null, no attribute is written.
                final Object text = value instanceof EaObject target ? target.getProperties().get("id") : value;
                if (text != null) {
                    element.setAttribute(name, (String) text);
                }
            });
            parent.appendChild(element);
            write(element, object.getChildren());
        }
    }

    public static EaModel load(File file) throws IOException {
        final Element root;
        try {
            root = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(file).getDocumentElement();
        } catch (final ParserConfigurationException | SAXException e) {
            throw new IOException(e);
        }
        // Passing false skips the default empty root package, so only the packages from the file
        // become roots.
        final EaModel model = new EaModel(root.getAttribute("name"), false);
        // References are set once all objects are built, as they may point forward.
        final List<Runnable> references = new ArrayList<>();
        read(root, model, null, references);
        // Each deferred setter looks up its id now; an id absent from the file yields a null
        // property, which save later omits.
        references.forEach(Runnable::run);
        return model;
    }

    private static void read(Element parent,
                             EaModel model,
                             EaObject owner,
                             List<Runnable> references) throws IOException {
        for (Node node = parent.getFirstChild(); node != null; node = node.getNextSibling()) {
            if (node instanceof Element element) {
                // Root-level elements have a null owner, so Package becomes a root package there,
                // and Connector always goes to the model's list.
                final EaBuilder<?> builder = switch (element.getTagName()) {
                    case "Package" -> owner == null ? model.pack() : ((EaPackage) owner).pack();
                    case "Class" -> ((EaPackage) owner).cls();
                    case "Interface" -> ((EaPackage) owner).xface();
                    case "Attribute" -> ((EaClass) owner).attribute();
                    case "Tag" -> ((EaClass) owner).tag();
                    case "Constraint" -> owner.constraint();
                    case "Connector" -> model.connector();
                    default -> throw new IOException("Unexpected element " + element.getTagName());
                };
                final NamedNodeMap attributes = element.getAttributes();
                for (int i = 0; i < attributes.getLength(); i++) {
                    final Node attribute = attributes.item(i);
                    // The match is case-sensitive: "typeId", "sourceId" and "targetId" are
                    // references, but the plain "id" attribute is stored as text.
                    if (attribute.getNodeName().endsWith("Id")) {
                        // Parsed now, so a non-numeric value throws NumberFormatException while
                        // reading.
                        final int id = Integer.parseInt(attribute.getNodeValue());
                        // builder.set writes through to the already built object, so setting the
                        // reference after build() still takes effect.
                        references.add(() -> builder.set(attribute.getNodeName(), model.getObjectOrNull(id)));
                    } else {
                        builder.set(attribute.getNodeName(), attribute.getNodeValue());
                    }
                }
                // Built before its children are read, so the object is already in its owner's list
                // and in the id lookup before descent.
                read(element, model, builder.build(), references);
            }
        }
    }
}
