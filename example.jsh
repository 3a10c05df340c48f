import cdc.asd.model.ea.*;
import cdc.asd.model.ea.io.EaModelXmlIo;

var model = new EaModel("Example", false);
var shapes = model.pack().id(1).name("shapes").build();
shapes.cls().id(2).name("Circle").build().attribute().name("radius").build();
var file = new File("target/example.xml");
EaModelXmlIo.save(file, model);
var loaded = EaModelXmlIo.load(file).getObjectOrNull(2);
System.out.println(loaded.getProperties() + " " + loaded.getChildren().get(0).getProperties());
/exit
