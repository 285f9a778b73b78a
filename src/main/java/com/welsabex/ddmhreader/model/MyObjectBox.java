/*
 * Builds the BoxStoreBuilder the app opens its store with. getModel describes all five entities as
 * model bytes, and builder registers each entity's info class so the store can map objects to
 * them. Entity ids come from each _ class, while property ids and uids are written inline here,
 * and the cursor classes write by those property ids. Adding an entity takes a build method, a
 * call in getModel, a registration in builder, and a raised lastEntityId if its id is higher.
 */
package com.welsabex.ddmhreader.model;

import com.sytalio.com.model.BookChapter_;
import com.sytalio.com.model.Book_;

import io.objectbox.BoxStoreBuilder;
import io.objectbox.ModelBuilder;
import io.objectbox.ModelBuilder.EntityBuilder;
import io.objectbox.model.EntityFlags;
import io.objectbox.model.PropertyFlags;
import io.objectbox.model.PropertyType;

/**
 * The store's model, written by hand in the form the ObjectBox build plugin makes: the five
 * entities with the entity and property ids their _ classes declare. Each id has a fixed uid;
 * an id or uid, once used by a store on disk, must not change.
 */
public class MyObjectBox {

    /**
     * The returned builder is not yet built; callers add their options and call build.
     */
    public static BoxStoreBuilder builder() {
        // getModel runs first, because the model bytes go into the constructor and the entity
        // infos are added afterwards.
        BoxStoreBuilder builder = new BoxStoreBuilder(getModel());
        builder.entity(Book_.__INSTANCE);
        builder.entity(BookChapter_.__INSTANCE);
        builder.entity(Comic_.__INSTANCE);
        builder.entity(ComicChapter_.__INSTANCE);
        builder.entity(SearchHis_.__INSTANCE);
        return builder;
    }

    private static byte[] getModel() {
        ModelBuilder modelBuilder = new ModelBuilder();
        // The uid here is the one buildEntitySearchHis uses, so SearchHis's entity id must be 11
        // for the two to agree.
        modelBuilder.lastEntityId(11, 1169582277029430561L);
        // The model has no indexes or relations, so both last ids are zero.
        modelBuilder.lastIndexId(0, 0L);
        modelBuilder.lastRelationId(0, 0L);

        // Each build method ends with entityDone, which closes one entity before the next one
        // begins.
        buildEntityBook(modelBuilder);
        buildEntityBookChapter(modelBuilder);
        buildEntityComic(modelBuilder);
        buildEntityComicChapter(modelBuilder);
        buildEntitySearchHis(modelBuilder);
        return modelBuilder.build();
    }

    /** The id of an entity whose ids come from the server (@Id(assignable = true)). */
    private static final int ASSIGNABLE_ID = PropertyFlags.ID | PropertyFlags.ID_SELF_ASSIGNABLE;

    private static void buildEntityBook(ModelBuilder modelBuilder) {
        EntityBuilder entityBuilder = modelBuilder.entity("Book");
        // lastPropertyId repeats the highest property id and its uid, here 8 with shelf_time's
        // uid; a new property would take id 9 and must update this call.
        entityBuilder.id(Book_.__ENTITY_ID, 1910152010282331366L).lastPropertyId(8, 1402856730218865112L);
        // The store creates Book objects with the no-argument constructor and then sets their
        // fields.
        entityBuilder.flags(EntityFlags.USE_NO_ARG_CONSTRUCTOR);

        entityBuilder.property("book_id", PropertyType.Long).id(1, 1838175880655869797L).flags(ASSIGNABLE_ID);
        entityBuilder.property("name", PropertyType.String).id(2, 3147150260311916754L);
        entityBuilder.property("author", PropertyType.String).id(3, 4389036333043225824L);
        // NOT_NULL marks the primitive fields; the strings carry no flag and may be stored as
        // null.
        entityBuilder.property("is_read", PropertyType.Int).id(4, 1189863160440180511L).flags(PropertyFlags.NOT_NULL);
        entityBuilder.property("isRecommend", PropertyType.Bool).id(5, 547504732100117536L).flags(PropertyFlags.NOT_NULL);
        // This current_chapter_id is a separate property from the one in Comic even though the
        // names match, since property ids belong to one entity.
        entityBuilder.property("current_chapter_id", PropertyType.Long).id(6, 3062419187077796632L).flags(PropertyFlags.NOT_NULL);
        entityBuilder.property("current_chapter_displayOrder", PropertyType.Int).id(7, 3043335220216410445L).flags(PropertyFlags.NOT_NULL);
        entityBuilder.property("shelf_time", PropertyType.Long).id(8, 1402856730218865112L).flags(PropertyFlags.NOT_NULL);
        entityBuilder.entityDone();
    }

    private static void buildEntityBookChapter(ModelBuilder modelBuilder) {
        EntityBuilder entityBuilder = modelBuilder.entity("BookChapter");
        // BookChapter has four properties, so lastPropertyId is 4 with chapter_path's uid.
        entityBuilder.id(BookChapter_.__ENTITY_ID, 3767944247067454408L).lastPropertyId(4, 4246241207190966545L);
        entityBuilder.flags(EntityFlags.USE_NO_ARG_CONSTRUCTOR);

        entityBuilder.property("chapter_id", PropertyType.Long).id(1, 3431520118047383680L).flags(ASSIGNABLE_ID);
        entityBuilder.property("display_order", PropertyType.Int).id(2, 4595490309291565121L).flags(PropertyFlags.NOT_NULL);
        entityBuilder.property("chapter_title", PropertyType.String).id(3, 1617169399199340956L);
        entityBuilder.property("chapter_path", PropertyType.String).id(4, 4246241207190966545L);
        entityBuilder.entityDone();
    }

    private static void buildEntityComic(ModelBuilder modelBuilder) {
        EntityBuilder entityBuilder = modelBuilder.entity("Comic");
        // Property ids 1 to 8 here match the third arguments of Comic_'s Property constructors,
        // and ComicCursor writes by these ids.
        entityBuilder.id(Comic_.__ENTITY_ID, 372777474003628514L).lastPropertyId(8, 5718093305612291943L);
        entityBuilder.flags(EntityFlags.USE_NO_ARG_CONSTRUCTOR);

        // ASSIGNABLE_ID lets the server's comic id be stored as it is, matching @Id(assignable =
        // true) on Comic.comic_id.
        entityBuilder.property("comic_id", PropertyType.Long).id(1, 1614135131318000885L).flags(ASSIGNABLE_ID);
        entityBuilder.property("name", PropertyType.String).id(2, 4572419170305363143L);
        entityBuilder.property("vertical_cover", PropertyType.String).id(3, 2197334349940743748L);
        // The int and long fields carry NOT_NULL because Java primitives can't be null, and
        // ComicCursor writes them without checks.
        entityBuilder.property("total_chapters", PropertyType.Int).id(4, 3888061187448365896L).flags(PropertyFlags.NOT_NULL);
        entityBuilder.property("description", PropertyType.String).id(5, 721413514097647247L);
        entityBuilder.property("author", PropertyType.String).id(6, 3792180752386957396L);
        entityBuilder.property("current_chapter_id", PropertyType.Long).id(7, 5129904786328155730L).flags(PropertyFlags.NOT_NULL);
        entityBuilder.property("shelf_time", PropertyType.Long).id(8, 5718093305612291943L).flags(PropertyFlags.NOT_NULL);
        entityBuilder.entityDone();
    }

    private static void buildEntityComicChapter(ModelBuilder modelBuilder) {
        EntityBuilder entityBuilder = modelBuilder.entity("ComicChapter");
        // ComicChapter has two properties, so lastPropertyId is 2 with is_preview's uid.
        entityBuilder.id(ComicChapter_.__ENTITY_ID, 29596652000474459L).lastPropertyId(2, 2489247941915093244L);
        entityBuilder.flags(EntityFlags.USE_NO_ARG_CONSTRUCTOR);

        entityBuilder.property("chapter_id", PropertyType.Long).id(1, 1233024898177345122L).flags(ASSIGNABLE_ID);
        entityBuilder.property("is_preview", PropertyType.Int).id(2, 2489247941915093244L).flags(PropertyFlags.NOT_NULL);
        entityBuilder.entityDone();
    }

    private static void buildEntitySearchHis(ModelBuilder modelBuilder) {
        EntityBuilder entityBuilder = modelBuilder.entity("SearchHis");
        // This uid also appears in lastEntityId in getModel, so the two must change together.
        entityBuilder.id(SearchHis_.__ENTITY_ID, 1169582277029430561L).lastPropertyId(2, 3403855889754520766L);
        entityBuilder.flags(EntityFlags.USE_NO_ARG_CONSTRUCTOR);

        entityBuilder.property("time_id", PropertyType.Long).id(1, 4269228073101410627L).flags(ASSIGNABLE_ID);
        // SearchHis has only its id and this one text column.
        entityBuilder.property("SearchText", PropertyType.String).id(2, 3403855889754520766L);
        entityBuilder.entityDone();
    }
}
