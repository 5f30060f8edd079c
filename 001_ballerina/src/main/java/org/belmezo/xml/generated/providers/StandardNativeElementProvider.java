/*
 * Registers the lang.xml native functions of the ballerina organization into the repository given
 * to populateNatives, one registerNativeFunction call each. Every entry names the function, its
 * argument kinds, its result kinds and the implementing class as a string. Some entries list no
 * argument kinds or only non-XML ones, such as strip, copy, slice and select, while others such as
 * isText and getName list an XML argument, so the argument arrays follow no single pattern across
 * the module.
 */
package org.belmezo.xml.generated.providers;

import org.belmezo.model.types.TypeKind;
import org.belmezo.natives.NativeElementRepository;
import org.belmezo.spi.NativeElementProvider;

public class StandardNativeElementProvider implements NativeElementProvider {

    @Override
    public void populateNatives(NativeElementRepository repo) {
        // map, filter and forEach each take an XML then a FUNCTION; map and filter yield XML,
        // while forEach has an empty result array.
        repo.registerNativeFunction(new NativeElementRepository.NativeFunctionDef("ballerina", "lang.xml", "map", new TypeKind[] {TypeKind.XML, TypeKind.FUNCTION}, new TypeKind[] {TypeKind.XML}, "org.belmezo.langlib.xml.Map"));
        repo.registerNativeFunction(new NativeElementRepository.NativeFunctionDef("ballerina", "lang.xml", "filter", new TypeKind[] {TypeKind.XML, TypeKind.FUNCTION}, new TypeKind[] {TypeKind.XML}, "org.belmezo.langlib.xml.Filter"));
        repo.registerNativeFunction(new NativeElementRepository.NativeFunctionDef("ballerina", "lang.xml", "forEach", new TypeKind[] {TypeKind.XML, TypeKind.FUNCTION}, new TypeKind[] {}, "org.belmezo.langlib.xml.ForEach"));
        // getElementName lists no argument kinds and a STRING result, as do getItemType and
        // getTextValue further down.
        repo.registerNativeFunction(new NativeElementRepository.NativeFunctionDef("ballerina", "lang.xml", "getElementName", new TypeKind[] {}, new TypeKind[] {TypeKind.STRING}, "org.belmezo.langlib.xml.GetElementName"));
        // The name concat is also registered in lang.string; the module string keeps the two
        // apart, and they differ in result kind, XML here against STRING there.
        repo.registerNativeFunction(new NativeElementRepository.NativeFunctionDef("ballerina", "lang.xml", "concat", new TypeKind[] {TypeKind.ARRAY}, new TypeKind[] {TypeKind.XML}, "org.belmezo.langlib.xml.Concat"));
        repo.registerNativeFunction(new NativeElementRepository.NativeFunctionDef("ballerina", "lang.xml", "strip", new TypeKind[] {}, new TypeKind[] {TypeKind.XML}, "org.belmezo.langlib.xml.Strip"));
        // removeChildren and removeAttribute below each take one STRING and list no result kinds.
        repo.registerNativeFunction(new NativeElementRepository.NativeFunctionDef("ballerina", "lang.xml", "removeChildren", new TypeKind[] {TypeKind.STRING}, new TypeKind[] {}, "org.belmezo.langlib.xml.RemoveChildren"));
        // getAttributes returns a MAP from an XML argument, while setAttributes further down takes
        // that MAP alone with no XML kind.
        repo.registerNativeFunction(new NativeElementRepository.NativeFunctionDef("ballerina", "lang.xml", "getAttributes", new TypeKind[] {TypeKind.XML}, new TypeKind[] {TypeKind.MAP}, "org.belmezo.langlib.xml.GetAttributes"));
        repo.registerNativeFunction(new NativeElementRepository.NativeFunctionDef("ballerina", "lang.xml", "selectDescendants", new TypeKind[] {TypeKind.STRING}, new TypeKind[] {TypeKind.XML}, "org.belmezo.langlib.xml.SelectDescendants"));
        repo.registerNativeFunction(new NativeElementRepository.NativeFunctionDef("ballerina", "lang.xml", "isText", new TypeKind[] {TypeKind.XML}, new TypeKind[] {TypeKind.BOOLEAN}, "org.belmezo.langlib.xml.IsText"));
        // select and selectDescendants both turn a single STRING into XML.
        repo.registerNativeFunction(new NativeElementRepository.NativeFunctionDef("ballerina", "lang.xml", "select", new TypeKind[] {TypeKind.STRING}, new TypeKind[] {TypeKind.XML}, "org.belmezo.langlib.xml.Select"));
        repo.registerNativeFunction(new NativeElementRepository.NativeFunctionDef("ballerina", "lang.xml", "removeAttribute", new TypeKind[] {TypeKind.STRING}, new TypeKind[] {}, "org.belmezo.langlib.xml.RemoveAttribute"));
        // isText, isComment, isElement and isProcessingInstruction each take one XML and return
        // BOOLEAN, whereas isEmpty and isSingleton return BOOLEAN with no argument kinds.
        repo.registerNativeFunction(new NativeElementRepository.NativeFunctionDef("ballerina", "lang.xml", "isComment", new TypeKind[] {TypeKind.XML}, new TypeKind[] {TypeKind.BOOLEAN}, "org.belmezo.langlib.xml.IsComment"));
        repo.registerNativeFunction(new NativeElementRepository.NativeFunctionDef("ballerina", "lang.xml", "getItemType", new TypeKind[] {}, new TypeKind[] {TypeKind.STRING}, "org.belmezo.langlib.xml.GetItemType"));
        repo.registerNativeFunction(new NativeElementRepository.NativeFunctionDef("ballerina", "lang.xml", "createElement", new TypeKind[] {TypeKind.STRING, TypeKind.STRING}, new TypeKind[] {TypeKind.XML}, "org.belmezo.langlib.xml.CreateElement"));
        repo.registerNativeFunction(new NativeElementRepository.NativeFunctionDef("ballerina", "lang.xml", "isElement", new TypeKind[] {TypeKind.XML}, new TypeKind[] {TypeKind.BOOLEAN}, "org.belmezo.langlib.xml.IsElement"));
        repo.registerNativeFunction(new NativeElementRepository.NativeFunctionDef("ballerina", "lang.xml", "isEmpty", new TypeKind[] {}, new TypeKind[] {TypeKind.BOOLEAN}, "org.belmezo.langlib.xml.IsEmpty"));
        // slice takes two INT arguments and no XML kind, returning XML.
        repo.registerNativeFunction(new NativeElementRepository.NativeFunctionDef("ballerina", "lang.xml", "slice", new TypeKind[] {TypeKind.INT, TypeKind.INT}, new TypeKind[] {TypeKind.XML}, "org.belmezo.langlib.xml.Slice"));
        repo.registerNativeFunction(new NativeElementRepository.NativeFunctionDef("ballerina", "lang.xml", "getTextValue", new TypeKind[] {}, new TypeKind[] {TypeKind.STRING}, "org.belmezo.langlib.xml.GetTextValue"));
        // fromString lists only an XML result, with no ERROR kind beside it, unlike fromJsonString
        // in lang.value.
        repo.registerNativeFunction(new NativeElementRepository.NativeFunctionDef("ballerina", "lang.xml", "fromString", new TypeKind[] {TypeKind.STRING}, new TypeKind[] {TypeKind.XML}, "org.belmezo.langlib.xml.FromString"));
        repo.registerNativeFunction(new NativeElementRepository.NativeFunctionDef("ballerina", "lang.xml", "length", new TypeKind[] {TypeKind.XML}, new TypeKind[] {TypeKind.INT}, "org.belmezo.langlib.xml.Length"));
        // createProcessingInstruction and createElement both take two STRING arguments, while
        // createComment takes one.
        repo.registerNativeFunction(new NativeElementRepository.NativeFunctionDef("ballerina", "lang.xml", "createProcessingInstruction", new TypeKind[] {TypeKind.STRING, TypeKind.STRING}, new TypeKind[] {TypeKind.XML}, "org.belmezo.langlib.xml.CreateProcessingInstruction"));
        repo.registerNativeFunction(new NativeElementRepository.NativeFunctionDef("ballerina", "lang.xml", "elements", new TypeKind[] {}, new TypeKind[] {TypeKind.XML}, "org.belmezo.langlib.xml.Elements"));
        // setName is the only entry in this module whose result array holds NIL instead of being
        // empty, though other setters such as setChildren and setAttributes use an empty array.
        repo.registerNativeFunction(new NativeElementRepository.NativeFunctionDef("ballerina", "lang.xml", "setName", new TypeKind[] {TypeKind.XML, TypeKind.STRING}, new TypeKind[] {TypeKind.NIL}, "org.belmezo.langlib.xml.SetName"));
        repo.registerNativeFunction(new NativeElementRepository.NativeFunctionDef("ballerina", "lang.xml", "appendChildren", new TypeKind[] {TypeKind.XML}, new TypeKind[] {}, "org.belmezo.langlib.xml.AppendChildren"));
        repo.registerNativeFunction(new NativeElementRepository.NativeFunctionDef("ballerina", "lang.xml", "copy", new TypeKind[] {}, new TypeKind[] {TypeKind.XML}, "org.belmezo.langlib.xml.Copy"));
        // Like the string and table iterators, XMLIterator.next is registered under a dotted name
        // with no argument kinds and a RECORD result.
        repo.registerNativeFunction(new NativeElementRepository.NativeFunctionDef("ballerina", "lang.xml", "XMLIterator.next", new TypeKind[] {}, new TypeKind[] {TypeKind.RECORD}, "org.belmezo.langlib.xml.Next"));
        // getContent and getTarget each take an XML and yield a STRING.
        repo.registerNativeFunction(new NativeElementRepository.NativeFunctionDef("ballerina", "lang.xml", "getContent", new TypeKind[] {TypeKind.XML}, new TypeKind[] {TypeKind.STRING}, "org.belmezo.langlib.xml.GetContent"));
        // setChildren takes a single UNION argument kind rather than XML.
        repo.registerNativeFunction(new NativeElementRepository.NativeFunctionDef("ballerina", "lang.xml", "setChildren", new TypeKind[] {TypeKind.UNION}, new TypeKind[] {}, "org.belmezo.langlib.xml.SetChildren"));
        repo.registerNativeFunction(new NativeElementRepository.NativeFunctionDef("ballerina", "lang.xml", "getTarget", new TypeKind[] {TypeKind.XML}, new TypeKind[] {TypeKind.STRING}, "org.belmezo.langlib.xml.GetTarget"));
        repo.registerNativeFunction(new NativeElementRepository.NativeFunctionDef("ballerina", "lang.xml", "getChildren", new TypeKind[] {TypeKind.XML}, new TypeKind[] {TypeKind.XML}, "org.belmezo.langlib.xml.GetChildren"));
        repo.registerNativeFunction(new NativeElementRepository.NativeFunctionDef("ballerina", "lang.xml", "getName", new TypeKind[] {TypeKind.XML}, new TypeKind[] {TypeKind.STRING}, "org.belmezo.langlib.xml.GetName"));
        repo.registerNativeFunction(new NativeElementRepository.NativeFunctionDef("ballerina", "lang.xml", "isProcessingInstruction", new TypeKind[] {TypeKind.XML}, new TypeKind[] {TypeKind.BOOLEAN}, "org.belmezo.langlib.xml.IsProcessingInstruction"));
        repo.registerNativeFunction(new NativeElementRepository.NativeFunctionDef("ballerina", "lang.xml", "createComment", new TypeKind[] {TypeKind.STRING}, new TypeKind[] {TypeKind.XML}, "org.belmezo.langlib.xml.CreateComment"));
        repo.registerNativeFunction(new NativeElementRepository.NativeFunctionDef("ballerina", "lang.xml", "setAttributes", new TypeKind[] {TypeKind.MAP}, new TypeKind[] {}, "org.belmezo.langlib.xml.SetAttributes"));
        repo.registerNativeFunction(new NativeElementRepository.NativeFunctionDef("ballerina", "lang.xml", "isSingleton", new TypeKind[] {}, new TypeKind[] {TypeKind.BOOLEAN}, "org.belmezo.langlib.xml.IsSingleton"));
    }
}
