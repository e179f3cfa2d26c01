package bramerex.ru.fitnesskit.base.network.dto

class ErrorWithMessageDto(val message: String?)
