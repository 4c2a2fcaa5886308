/*
 * Fixed catalogue of material types, each with an id, optional parent id, display name, icon URL
 * and sort order; findById maps an id back to its constant by a linear scan.
 */
package com.telrenor.athena.base.enums;

public enum MaterialType {
    Agriculture(1, null, "Agriculture", "url1", 0),
    Fodder(2, null,"Fodder" , "url2", 1);

    private Integer id;
    private Integer parentId;
    private String name;
    private String iconUrl;
    private Integer sortOrder;

    MaterialType(Integer id, Integer parentId, String name, String iconUrl, Integer sortOrder) {
        this.id = id;
        this.parentId = parentId;
        this.name = name;
        this.iconUrl = iconUrl;
        this.sortOrder = sortOrder;
    }

    /**
     * Returns null both for a null id and for an id that no constant has, so callers must handle
     * null.
     */
    public static MaterialType findById(Integer id) {
        if (id != null) {
            for (MaterialType type : MaterialType.values()) {
                // Compares unboxed ints, since == on two Integer objects would test identity
                // rather than value.
                if (type.id.intValue() == id.intValue()) {
                    return type;
                }
            }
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
