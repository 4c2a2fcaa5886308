/*
 * Lists cargo material categories with an id, an optional parent id, a display name, an icon code
 * and a sort position. Static lookups resolve a category by id or by display name, and both return
 * null when nothing matches.
 */
package com.telrenor.athena.base.enums;

import org.apache.commons.lang3.StringUtils;

public enum MaterialType {
    Others(0, null, "Others", "&#xe90c;", 0),
    PackagedAndConsumerBoxes(1, null, "Packaged / Consumer boxes", "&#xe900;", 1),
    FoodAndAgriculture(2, null, "Food and agriculture", "&#xe902;", 2),
    MachineAndAutoParts(3, null, "Machine / Auto parts", "&#xe905;", 3),
    ElectronicGoods(4, null, "Electronic goods", "&#xe908;", 4),
    ChemicalAndPowder(5, null, "Chemical / Powder", "&#xe90b;", 5),
    Scrap(6, null, "Scrap", "&#xe90a;", 6),
    ConstructionMaterial(7, null, "Construction material", "&#xe901;", 7),
    PetroleumAndPaint(8, null, "Petroleum / Paint", "&#xe903;", 8),
    Tyre(9, null, "Tyre", "&#xe909;", 9),
    Battery(10, null, "Battery", "&#xe906;", 10),
    Cylinders(11, null, "Cylinders", "&#xe907;", 11),
    AlcoholicBeverages(12, null, "Alcoholic beverages", "&#xe904;", 12);

    private Integer id;
    /**
     * Null for every constant shown, so callers that build a hierarchy from it must accept a null
     * parent.
     */
    private Integer parentId;
    private String name;
    /**
     * Despite the field name, each value here is an HTML numeric character reference string, not a
     * link.
     */
    private String iconUrl;
    /**
     * Currently equal to id for each constant, so sorting by either gives the same order.
     */
    private Integer sortOrder;

    MaterialType(Integer id, Integer parentId, String name, String iconUrl, Integer sortOrder) {
        this.id = id;
        this.parentId = parentId;
        this.name = name;
        this.iconUrl = iconUrl;
        this.sortOrder = sortOrder;
    }

    /**
     * The null guard comes before intValue(), so a null id returns null instead of throwing. Ids 0
     * to 12 resolve.
     */
    public static MaterialType findById(Integer id) {

        if (id != null) {
            for (MaterialType type : MaterialType.values()) {
                if (type.id.intValue() == id.intValue()) {
                    return type;
                }
            }
        }

        return null;
    }

    /**
     * Compares against the display name, not the constant name. "packaged / consumer boxes" finds
     * PackagedAndConsumerBoxes, but "PackagedAndConsumerBoxes" returns null. A null name also
     * returns null.
     */
    public static MaterialType getByName(String materialTypeName) {
        for (MaterialType type : MaterialType.values()) {
            if (StringUtils.equalsIgnoreCase(materialTypeName, type.name))
                return type;
        }
        return null;
    }

    public Integer getId() {
        return id;
    }

    public Integer getParentId() {
        return parentId;
    }

    public String getName() {
        return name;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public Integer getSortOrder() {
        return sortOrder;
    }
}
