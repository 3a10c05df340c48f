/*
 * Round-trip tests for the XML reader and writer of the model. Each test builds a model in memory
 * and hands it to check, which saves it to a first file, lets the test inspect the model, loads
 * that file into a fresh model and saves that one to a second file. The two files are then
 * compared node by node with XMLUnit, and any difference fails the test, so whatever save writes
 * must be read back by load without loss or change.
 */
package cdc.asd.model;

import cdc.asd.model.ea.EaAttribute;
import cdc.asd.model.ea.EaClass;
import cdc.asd.model.ea.EaConnector;
import cdc.asd.model.ea.EaConnectorDirection;
import cdc.asd.model.ea.EaConnectorType;
import cdc.asd.model.ea.EaModel;
import cdc.asd.model.ea.EaPackage;
import cdc.asd.model.ea.EaVisibility;
import cdc.asd.model.ea.io.EaModelXmlIo;

import java.io.File;
import java.io.IOException;
import java.util.function.Consumer;

import javax.xml.transform.Source;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.junit.jupiter.api.Assertions;
import org.junit.jupiter.api.Test;
import org.xmlunit.builder.Input;
import org.xmlunit.diff.Comparison;
import org.xmlunit.diff.ComparisonListener;
import org.xmlunit.diff.ComparisonResult;
import org.xmlunit.diff.DOMDifferenceEngine;
import org.xmlunit.diff.DifferenceEngine;

class EaModelXmlIoTest {
    private static final Logger LOGGER = LogManager.getLogger(EaModelXmlIoTest.class);

    private static void check(EaModel model,
                              String basename,
                              Consumer<EaModel> verifier) throws IOException {
        final String prefix = "model-xml-io-test-";
        // With basename "model1" this names target/model-xml-io-test-model1-1.xml; the second file
        // below differs only in its -2 suffix.
        final File file1 = new File("target/", prefix + basename + "-1.xml");
        LOGGER.info("check({})", file1);
        EaModelXmlIo.save(file1, model);
        // Lets the caller check the model.
        verifier.accept(model);

        // Reads back the file just written; model2 is a separate object, so only what went through
        // the XML reaches it.
        final EaModel model2 = EaModelXmlIo.load(file1);

        final File file2 = new File("target/", prefix + basename + "-2.xml");
        // Saving the reloaded model and comparing files, rather than models, checks that load
        // followed by save reproduces the same document.
        EaModelXmlIo.save(file2, model2);
        final Source source1 = Input.from(file1).build();
        final Source source2 = Input.from(file2).build();
        final DifferenceEngine diff = new DOMDifferenceEngine();
        // The engine calls this only for comparisons whose outcome is not equal, so even a
        // difference XMLUnit ranks as similar fails the test.
        diff.addDifferenceListener(new ComparisonListener() {
            @Override
            public void comparisonPerformed(Comparison comparison,
                                            ComparisonResult outcome) {
                LOGGER.error("Found a difference: {}", comparison);
                // Always fails: the assertion error thrown here leaves compare, ending the check
                // at the first difference once it has been logged.
                Assertions.assertFalse(true, "Found a difference: " + comparison);
            }
        });
        diff.compare(source1, source2);
    }

    @Test
    void testEmptyModel() throws IOException {
        final EaModel model = new EaModel("Test", false);
        check(model, "empty-model",
                m -> {
                });
    }

    @Test
    void testModel1() throws IOException {
        final EaModel model = new EaModel("Test", false);

        final EaPackage p1 = model.pack()
                .name("p1")
                .id(1)
                .author("X")
                .notes("P1 Notes")
                .stereotype("S1")
                .version("V1")
                .build();
        final EaPackage p11 = p1.pack()
                .name("p11")
                .id(11)
                .build();
        p11.constraint()
                .id(111)
                .specification("The global constraint")
                .build();

        final EaPackage p2 = model.pack()
                .name("p2")
                .id(2)
                .build();
        final EaClass c1 = p2.cls()
                .name("C1")
                .id(20)
                .stereotype("S1")
                .author("Y")
                .notes("C1 notes")
                .version("V2")
                .visibility(EaVisibility.PROTECTED)
                .build();
        // Left without an id, unlike the package constraint above, so both cases go through the
        // round trip.
        c1.constraint()
                .specification("The class constraint")
                .type("T1")
                .build();

        // Typed by its own class, so the attribute's type refers back to its owner.
        final EaAttribute a1 = c1.attribute()
                .name("att1")
                .id(100)
                .cardinality("1..*")
                .visibility(EaVisibility.PRIVATE)
                .stereotype("S0")
                .type(c1)
                .build();
        a1.constraint()
                .specification("The attribute constraint")
                .build();

        // Source and target each open a sub-builder whose back returns to the connector builder;
        // both ends point to C1, making a self aggregation.
        final EaConnector cn1 = model.connector()
                .id(200)
                .type(EaConnectorType.AGGREGATION)
                .direction(EaConnectorDirection.FORWARD)
                .source()
                .object(c1)
                .role("r1")
                .cardinality("*")
                .back()
                .target()
                .object(c1)
                .role("r2")
                .cardinality("2")
                .isNavigable(true)
                .isOrdered(true)
                .back()
                .build();
        cn1.constraint()
                .specification("The connector constraint")
                .build();
        check(model, "model1",
                m -> {
                });
    }

    @Test
    void testForwardReference() throws IOException {
        final EaModel model = new EaModel("Test");
        final EaClass c1 = model.pack().build().cls().build();
        // The interface and its package are built only inside the attribute call, after the class
        // that uses it, so the saved type points to an object created later; only the interface
        // gets an id.
        c1.attribute().type(model.pack().build().xface().id(1).build()).build();
        check(model, "forward", m -> {
        });
    }
}
