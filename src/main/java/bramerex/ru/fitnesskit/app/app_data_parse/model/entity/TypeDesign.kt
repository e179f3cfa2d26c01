/*
 * The two design variants a build can use, OLD and SURGUT.
 */
package bramerex.ru.fitnesskit.app.app_data_parse.model.entity

enum class TypeDesign {
    OLD, SURGUT
}
