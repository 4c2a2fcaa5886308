/*
 * Defines the fixed set of material categories, each carrying a numeric id, an optional parent id,
 * a display label, an HTML character reference for its icon and a sort position; findById turns a
 * stored integer back into its constant.
 */
package com.telrenor.athena.base.enums;

public enum MaterialType {
	/**
	 * In every entry the id and the sort order equal the declaration position, starting with
	 * Others at 0.
	 */
	Others					(0,null,"Others","&#xe90c;",0),
	PackagedAndConsumerBoxes(1,null,"Packaged / Consumer boxes","&#xe900;",1),
	ConstructionMaterial	(2,null,"Construction material","&#xe901;",2),
	FoodAndAgriculture		(3,null,"Food and agriculture","&#xe902;",3),
	PetroleumAndPaint		(4,null,"Petroleum / Paint","&#xe903;",4),
	AlcoholicBeverages		(5,null,"Alcoholic beverages","&#xe904;",5),
	MachineAndAutoParts		(6,null,"Machine / Auto parts","&#xe905;",6),
	Battery					(7,null,"Battery","&#xe906; ",7),
	Cylinders				(8,null,"Cylinders","&#xe907;",8),
	ElectronicGoods			(9,null,"Electronic goods","&#xe908;",9),
	Tyre				   (10,null,"Tyre","&#xe909;",10),
	Scrap					(11,null,"Scrap","&#xe90a;",11),
	ChemicalAndPowder	   (12,null,"Chemical / Powder","&#xe90b;",12);
	
	
	private Integer id;
	/**
	 * Null for every constant shown, so these entries form no hierarchy.
	 */
	private Integer parentId;
	private String name;
	private String iconUrl;
	private Integer sortOrder;
	
	private MaterialType(Integer id, Integer parentId, String name,String iconUrl,Integer sortOrder) {
		this.id = id;
		this.parentId=parentId;
		this.name = name;
		this.iconUrl= iconUrl;
		this.sortOrder=sortOrder;
	}
	
	/**
	 * Scans values() comparing by intValue, so equal Integer objects match even when not
	 * identical; findById(12) gives ChemicalAndPowder, while null or 13 gives null.
	 */
	public static MaterialType findById(Integer id) {
		if (id != null) {
			for (MaterialType materialType : MaterialType.values()) {
				if (materialType.id.intValue()==(id.intValue())) return materialType;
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
