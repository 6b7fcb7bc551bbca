/*
 * Parses JSON text with json-simple. The container factory makes every object a StateMap and every
 * array a StateList, so nested values come back with those types. A syntax error is rethrown as
 * StateParseException wrapping the library's ParseException.
 */
package parser;

import java.util.List;
import java.util.Map;

import org.json.simple.parser.ContainerFactory;
import org.json.simple.parser.JSONParser;
import org.json.simple.parser.ParseException;

import state.StateList;
import state.StateMap;

/**
 * Reads the text written by StateMap.encode back into StateMap/StateList, Long, Double, Boolean
 * and String values.
 */
public class StateParser {

    private static final ContainerFactory CONTAINERS = new ContainerFactory() {
        @Override
        public Map createObjectContainer() {
            return new StateMap();
        }

        @Override
        public List creatArrayContainer() {
            return new StateList();
        }
    };

    public Object parse(String text) throws StateParseException {
        try {
            // A new parser is made on each call, so calls share no parser state.
            return new JSONParser().parse(text, CONTAINERS);
        } catch (ParseException e) {
            throw new StateParseException(e);
        }
    }
}
