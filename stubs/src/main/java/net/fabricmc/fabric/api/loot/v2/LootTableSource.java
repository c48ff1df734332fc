// Stand-in for Fabric API's LootTableSource: where a loot table came from.
package net.fabricmc.fabric.api.loot.v2;

public enum LootTableSource {
    VANILLA(true),
    MOD(true),
    REPLACED(false),
    DATA_PACK(false);
    private final boolean builtin;
    LootTableSource(boolean builtin) { this.builtin = builtin; }
    public boolean isBuiltin() { return builtin; }
}
