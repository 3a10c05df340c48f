/*
 * Builds a small model through the fluent builders, checks its package tree and the lookup of
 * objects by id, then writes it to XML without reading it back.
 */
package cdc.asd.model;

import cdc.asd.model.ea.EaClass;
import cdc.asd.model.ea.EaInterface;
import cdc.asd.model.ea.EaModel;
import cdc.asd.model.ea.EaPackage;
import cdc.asd.model.ea.io.EaModelXmlIo;

import java.io.File;
import java.io.IOException;

import org.junit.jupiter.api.Assertions;
import org.junit.jupiter.api.Test;

class EaModelTest {

    @Test
    void test1() throws IOException {
        final EaModel model = new EaModel("Test");
        final EaPackage p1 = model.pack().id(1).name("p1").build();
        final EaPackage p2 = model.pack().id(2).name("p2").build();
        final EaClass c3 = p1.cls().id(3).name("C1").notes("Comment").build();
        final EaInterface i4 = p2.xface().id(4).name("I1").build();
        final EaPackage p5 = p1.pack().id(5).name("p5").notes("Comment").build();

        c3.tag().id(100).name("prop1").build();

        c3.attribute().name("att1").type(i4).notes("Comment").build();

        // Only two root packages are added here, yet three are expected, so the model made by the
        // one-argument constructor must already hold one more.
        Assertions.assertEquals(3, model.getRootPackages().size());
        // p1 owns class C1 and nested package p5, while p2 owns only interface I1.
        Assertions.assertEquals(2, p1.getChildren().size());
        Assertions.assertEquals(1, p2.getChildren().size());
        // Each id given to a builder maps back to the very instance it built.
        Assertions.assertSame(p1, model.getObjectOrNull(1));
        Assertions.assertSame(p2, model.getObjectOrNull(2));
        Assertions.assertSame(c3, model.getObjectOrNull(3));
        Assertions.assertSame(i4, model.getObjectOrNull(4));
        Assertions.assertSame(p5, model.getObjectOrNull(5));
        EaModelXmlIo.save(new File("target/test1.xml"), model);
    }

}
