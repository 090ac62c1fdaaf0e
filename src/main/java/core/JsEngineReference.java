/*
 * markDestroyable only sets a flag; nothing here releases the engine.
 */
package core;

/** A loaded JS engine; markDestroyable lets it go once no one uses it. */
public class JsEngineReference {
    public boolean destroyable;

    public void markDestroyable() {
        destroyable = true;
    }
}
